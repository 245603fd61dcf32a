/*
 * Builds two things once from the smiley text array: a map from each text to its drawable, and one
 * regex that alternates all the texts. replaceSmileys scans a text with that regex and lays an
 * image span over each match. The instance is a lazily created static singleton holding the
 * application context. clearInstance drops it, so the next getInstance rebuilds it from the
 * current resources.
 */
package com.project.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.project.memoryerrorthree.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Draws text smileys as images. Each text of R.array.default_smiley_texts becomes an ImageSpan of
 * the drawable at the same index of SMILEY_IMAGES. One instance is shared until clearInstance.
 */
public class SmileyParser {
	private static SmileyParser instance;

	/**
	 * Same order as R.array.default_smiley_texts.
	 */
	private static final int[] SMILEY_IMAGES = { R.drawable.emo_im_happy, R.drawable.emo_im_winking, R.drawable.emo_im_sad,
			R.drawable.emo_im_tongue_sticking_out, R.drawable.emo_im_surprised, R.drawable.emo_im_kissing, R.drawable.emo_im_yelling,
			R.drawable.emo_im_cool, R.drawable.emo_im_money_mouth, R.drawable.emo_im_foot_in_mouth, R.drawable.emo_im_embarrassed,
			R.drawable.emo_im_angel, R.drawable.emo_im_undecided, R.drawable.emo_im_crying, R.drawable.emo_im_lips_are_sealed,
			R.drawable.emo_im_laughing, R.drawable.emo_im_wtf };

	private final Context context;
	private final HashMap<String, Integer> smileyImages = new HashMap<String, Integer>();
	private final Pattern smileyPattern;

	private SmileyParser(Context context) {
		// Holding the application context keeps the shared instance from holding on to any
		// activity.
		this.context = context.getApplicationContext();
		String[] texts = this.context.getResources().getStringArray(R.array.default_smiley_texts);
		StringBuilder patternText = new StringBuilder();
		for (int i = 0; i < texts.length; i++) {
			// Texts pair with SMILEY_IMAGES by index, so the array must not have more entries than
			// SMILEY_IMAGES.
			smileyImages.put(texts[i], SMILEY_IMAGES[i]);
			if (i > 0) {
				patternText.append('|');
			}
			// Quoting makes regex characters in a smiley, such as ')' or '(', match literally.
			patternText.append(Pattern.quote(texts[i]));
		}
		// At each position the alternation tries the texts in array order. When one text is the
		// start of another, the one earlier in the array wins.
		smileyPattern = Pattern.compile(patternText.toString());
	}

	public static SmileyParser getInstance(Context context) {
		if (instance == null) {
			// The first caller's context builds the instance. Contexts passed in later calls are
			// ignored.
			instance = new SmileyParser(context);
		}
		return instance;
	}

	public void clearInstance() {
		instance = null;
	}

	public CharSequence replaceSmileys(CharSequence text) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		Matcher matcher = smileyPattern.matcher(text);
		while (matcher.find()) {
			// matcher.group() is the matched text, always a key of smileyImages because the
			// pattern is built from those keys. EXCLUSIVE_EXCLUSIVE keeps the span from growing
			// over text inserted at its edges.
			builder.setSpan(new ImageSpan(context, smileyImages.get(matcher.group())), matcher.start(), matcher.end(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// The characters are unchanged; only spans are added on top.
		return builder;
	}
}
