/*
 * Runnable that, when run, starts the owner's menuHelper animation on the owner's menuLayout.
 */
package com.project.contactlistdialogs;

	class AnimationStarter implements Runnable {
		
		final ContactMenuDialog owner;
		
		AnimationStarter(ContactMenuDialog owner) {
			this.owner = owner;
		}

		@Override
		public void run() {
			owner.menuLayout.startAnimation(owner.menuHelper);
		}
		
	}
