/*
 * Checks the mainsettings layout against the lookups MainSettingsFragment makes. It reads that
 * class's source text, finds every cast of view.findViewById(R.id.x), and asserts the inflated
 * layout has a view with that id of the cast class.
 */
package com.project.memoryerrorthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	/** Each view that MainSettingsFragment looks up on the inflated mainsettings is there, of the class it casts it to. */
	@Test
	public void mainsettingsHoldsEveryViewMainSettingsFragmentLooksUp() throws Exception {
		View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.mainsettings, null);
		// The path is relative to the working directory, so the test only finds the source when
		// run from the module directory.
		String source = new String(Files.readAllBytes(Paths.get("src/main/java/com/project/memoryerrorthree/MainSettingsFragment.java")), StandardCharsets.UTF_8);
		Matcher m = Pattern.compile("\\((\\w+)\\)\\s*view\\.findViewById\\(R\\.id\\.(\\w+)\\)").matcher(source);
		Set<String> ids = new HashSet<String>();
		while (m.find()) {
			View v = root.findViewById(root.getResources().getIdentifier(m.group(2), "id", "com.project.memoryerrorthree"));
			// Only casts to android.widget classes resolve; a missing id yields null, which
			// isInstance rejects.
			assertTrue(m.group(2) + " is a " + m.group(1), Class.forName("android.widget." + m.group(1)).isInstance(v));
			ids.add(m.group(2));
		}
		// The fixed count makes the test fail if the pattern stops matching or a lookup
		// disappears.
		assertEquals(191, ids.size());
	}
}
