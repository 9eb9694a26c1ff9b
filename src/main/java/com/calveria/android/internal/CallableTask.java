package com.calveria.android.internal;

import java.util.Set;
import java.util.concurrent.Callable;

public abstract class CallableTask
        implements
            Callable<Void> {
    public String version;
    public String endpoint;
    public String region;
    public String token;
    public String locale;
    public String appId;
    public String userAgent;
    public boolean secure;
    public boolean enabled;
    public boolean retryable;
    public boolean cancelled;
    public boolean verbose;

    public Set<String> tags;
}
