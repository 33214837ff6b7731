/*
 * Declares the method a Hilt component uses to inject dependencies into a ReportUserFragment.
 */
package com.minevex.feature_profile.report;

public interface ReportUserFragment_GeneratedInjector {
  void injectReportUserFragment(ReportUserFragment reportUserFragment);
}
