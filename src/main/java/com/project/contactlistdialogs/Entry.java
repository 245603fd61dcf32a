/*
 * Holds one Long key with its String label, along with the CallLogDialog passed in as its owner;
 * both public values can be null.
 */
package com.project.contactlistdialogs;

class Entry {
    final CallLogDialog owner;
    public Long key = null;
    public String label = null;

    public Entry(final CallLogDialog owner, final Long key, final String label) {
        this.owner = owner;

        this.key = key;
        this.label = label;
    }

    public Long getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }
}
