/*
 * Base for data callbacks that carry request metadata: a context hash code, an optional
 * identifier, whether to show progress, whether to ignore errors, and a start timestamp set by
 * callStart. Subclasses supply onDataSuccess and onDataFailed.
 */
package hczx.hospital.hcmt.app.data.datasource;

import java.util.Calendar;

public abstract class CallWrapper<T> implements DataSource.DataCallback<T> {
    public int contextHashCode;
    public String identifier;
    /**
     * Stays 0 until callStart runs, then holds that call's start time in epoch milliseconds.
     */
    public long serialIdentifier = 0;
    public boolean needProgress;
    public String apiName;
    public boolean ignoreError;



    public CallWrapper(int contextHashCode) {
        this.contextHashCode = contextHashCode;
        this.identifier = null;
        this.needProgress = true;
    }

    public CallWrapper(int contextHashCode, String identifier) {
        this.contextHashCode = contextHashCode;
        this.identifier = identifier;
        this.needProgress = true;
    }

    public CallWrapper(int contextHashCode, String identifier, boolean needProgress) {
        this.contextHashCode = contextHashCode;
        this.identifier = identifier;
        this.needProgress = needProgress;
    }

    /**
     * Only constructor that sets ignoreError; the others leave it false.
     */
    public CallWrapper(int contextHashCode, String identifier, boolean needProgress, boolean ignoreError) {
        this.contextHashCode = contextHashCode;
        this.identifier = identifier;
        this.needProgress = needProgress;
        this.ignoreError = ignoreError;
    }

    public void callStart() {
        this.serialIdentifier = Calendar.getInstance().getTimeInMillis();
    }

}
