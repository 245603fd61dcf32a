/*
 * Checked exception that carries the ContactPhotoFromSD task whose image path lookup failed.
 */
package com.project.activityresult;

class ContactPhotoException extends Exception {
	final ContactPhotoFromSD task;

	ContactPhotoException(ContactPhotoFromSD toContactPhotoFromSD) {
		task = toContactPhotoFromSD;
	}
}
