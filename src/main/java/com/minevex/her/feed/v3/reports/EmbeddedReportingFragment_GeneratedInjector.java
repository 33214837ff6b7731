/*
 * Declares the member-injection entry point for EmbeddedReportingFragment instances.
 */
package com.minevex.her.feed.v3.reports;

public interface EmbeddedReportingFragment_GeneratedInjector {
  void injectEmbeddedReportingFragment(EmbeddedReportingFragment embeddedReportingFragment);
}
