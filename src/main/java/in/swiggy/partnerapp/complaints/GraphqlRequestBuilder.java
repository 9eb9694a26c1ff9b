/*
 * Declares an empty class that carries only the New Relic Instrumented annotation.
 */
package in.swiggy.partnerapp.complaints;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class GraphqlRequestBuilder {
}
