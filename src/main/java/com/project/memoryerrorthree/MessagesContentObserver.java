/*
 * ContentObserver that links content changes to one Messager. Registering it with a resolver is
 * left to the caller, and each reported change becomes one refreshMessages call.
 */
package com.project.memoryerrorthree;

/**
 * Refreshes the messages of its Messager whenever the observed content changes.
 */
class MessagesContentObserver extends android.database.ContentObserver
{
	final Messager messager;
    
	MessagesContentObserver(Messager messager, android.os.Handler handler)
	{
        // The handler passed here decides which thread onChange runs on.
        super(handler);
        this.messager = messager;
    }
	@Override
    public void onChange(boolean selfChange)
    {
		// selfChange is ignored, so every change triggers a refresh.
		messager.refreshMessages();
    }
}
