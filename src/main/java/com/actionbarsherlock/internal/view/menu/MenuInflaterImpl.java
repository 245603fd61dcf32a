package com.actionbarsherlock.internal.view.menu;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.support.v4.view.Menu;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;
import android.view.MenuInflater;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Inflates menu XML directly into a MenuBuilder. Any other menu type is passed to the wrapped
 * inflater.
 */
public class MenuInflaterImpl extends MenuInflater {
	
	/** Inflater used for menus that are not a MenuBuilder. */
	private final MenuInflater d;
	
	/**
	 * The same context is stored as the field and as the only element of the argument array.
	 */
	public MenuInflaterImpl(Context context, MenuInflater wrapped) {
		super(context);
		c = context;
		b = new Object[] { context };
		d = wrapped;
	}

	private static final String XML_MENU = "menu";
	private static final String XML_GROUP = "group";
	private static final String XML_ITEM = "item";

	/** Context to use for inflation. */
	Context c;

	/** Parameter types of a constructor taking only a Context. */
	static final Class[] a = { Context.class };

	/** Arguments holding the inflation context. */
	final Object[] b;

	/** Parse a menu as such. **/
	private void a(final XmlPullParser parser, final AttributeSet attrs,
			final Menu menu) throws XmlPullParserException, IOException {
		a mMenuState = new a(this, menu);
		// Skip ahead to the menu start tag
		int eventType = parser.getEventType();
		String menuTag = "";
		// Skips prolog events up to the first start tag, which must be "menu" or parsing fails. If
		// the document ends first, the main loop below throws on END_DOCUMENT.
		do {
			if (eventType == XmlPullParser.START_TAG) {
				menuTag = parser.getName();
				if (menuTag.equals(XML_MENU)) {
					// In case of menu, skip to first child inside it.
					eventType = parser.next();
					break;
				}
				throw new RuntimeException("Expecting menu, got " + menuTag);
			}
			eventType = parser.next();
		} while (eventType != XmlPullParser.END_DOCUMENT);
		String tagName;
		boolean lookingForEndOfUnknownTag = false;
		String unknownTagName = null;

		boolean reachedEndOfMenu = false;
		// Runs until the end tag of the menu this call began in. A nested menu tag recurses, and
		// that call consumes events through its own end tag, so this loop resumes after it.
		while (!reachedEndOfMenu) {
			switch (eventType) {
			case XmlPullParser.START_TAG:
				// Inside an unrecognised element, nested start tags are ignored. The first end tag
				// with the same name ends the skipping.
				if (lookingForEndOfUnknownTag) {
					break;
				}

				tagName = parser.getName();
				if (tagName.equals(XML_GROUP)) {
					mMenuState.a(attrs);
				} else if (tagName.equals(XML_ITEM)) {
					mMenuState.b(attrs);
				} else if (tagName.equals(XML_MENU)) {
					// A menu start tag denotes a submenu for an item
					final Menu subMenu = mMenuState.c();

					// Parse the sub-menu
					this.a(parser, attrs, subMenu);
				} else {
					lookingForEndOfUnknownTag = true;
					unknownTagName = tagName;
				}
				break;

			case XmlPullParser.END_TAG:
				tagName = parser.getName();
				if (lookingForEndOfUnknownTag && tagName.equals(unknownTagName)) {
					lookingForEndOfUnknownTag = false;
					unknownTagName = null;
				} else if (tagName.equals(XML_GROUP)) {
					mMenuState.a();
				} else if (tagName.equals(XML_ITEM)) {
					// Add the item if it hasn't been added
					if (!mMenuState.d()) {
						mMenuState.b();
					}
				} else if (tagName.equals(XML_MENU)) {
					reachedEndOfMenu = true;
				}
				break;

			// The document ending before the closing menu tag is an error.
			case XmlPullParser.END_DOCUMENT:
				throw new RuntimeException("Unexpected end of document");
			}
			eventType = parser.next();
		}
	}

	@Override
	public void inflate(final int menuRes, final android.view.Menu menu) {
		MenuBuilder mMenu = null;
		if (menu instanceof MenuBuilder) {
			mMenu = (MenuBuilder) menu;
		} else {
			// Not a MenuBuilder: let the wrapped inflater handle it
			this.d.inflate(menuRes, menu);
			return;
		}

		// Starts as null so the finally block closes only a parser that was actually obtained.
		XmlResourceParser parser = null;
		try {
			parser = c.getResources().getLayout(menuRes);
			final AttributeSet attrs = Xml.asAttributeSet(parser);
			a(parser, attrs, mMenu);
		} catch (XmlPullParserException e) {
			// Parse and I/O failures are both rethrown as InflateException with the cause
			// attached.
			throw new InflateException("Error inflating menu XML", e);
		} catch (IOException e) {
			throw new InflateException("Error inflating menu XML", e);
		} finally {
			if (parser != null)
				parser.close();
		}
	}
}
