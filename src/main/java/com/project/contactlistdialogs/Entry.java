package com.project.contactlistdialogs;

/**
 * Key and label pair created for a CallLogDialog. The owner is stored but not read here.
 */
class Entry {
    final CallLogDialog owner;
    public Long key = null;
    public String label = null;

    public Entry(final CallLogDialog theOwner, final Long i, final String s) {
        owner = theOwner;

        key = i;
        label = s;
    }

    public Long getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }
}
