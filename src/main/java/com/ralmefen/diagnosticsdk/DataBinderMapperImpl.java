/*
 * Turns a layout resource id and an inflated root view into the matching binding object for seven
 * SDK layouts, and maps binding tags and bindable ids back to layout ids and names. getDataBinder
 * first maps the resource id to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then
 * checks the root view's tag against the expected string before it builds the binding. getLayoutId
 * and convertBrIdToString read two nested holder classes, which the JVM initializes only on their
 * first use. collectDependencies hands over the base adapters' mapper, so a mapper that merges
 * this one also finds the layouts that mapper knows.
 */
package com.ralmefen.diagnosticsdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.ralmefen.diagnosticsdk.databinding.ActivityProceedBindingImpl;
import com.ralmefen.diagnosticsdk.databinding.FragmentAuthConfirmDiagnosticBindingImpl;
import com.ralmefen.diagnosticsdk.databinding.FragmentAuthDiagnosticBindingImpl;
import com.ralmefen.diagnosticsdk.databinding.FragmentFullResultEndGradeBindingImpl;
import com.ralmefen.diagnosticsdk.databinding.FragmentVisualSuccessBindingImpl;
import com.ralmefen.diagnosticsdk.databinding.FragmentWaitOneMinuteVisaulAssessmentBindingImpl;
import com.ralmefen.diagnosticsdk.databinding.ResultPartnerNotRedeemBindingImpl;

/**
 * Maps the SDK's data-binding layouts to their binding classes, in the shape of the app's
 * ru.landalix.android.DataBinderMapperImpl, which lists this mapper among its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as a layout this mapper doesn't own.
   */
  private static final int LAYOUT_ACTIVITYPROCEED = 1;

  private static final int LAYOUT_FRAGMENTAUTHCONFIRMDIAGNOSTIC = 2;

  private static final int LAYOUT_FRAGMENTAUTHDIAGNOSTIC = 3;

  private static final int LAYOUT_FRAGMENTFULLRESULTENDGRADE = 4;

  private static final int LAYOUT_FRAGMENTVISUALSUCCESS = 5;

  private static final int LAYOUT_FRAGMENTWAITONEMINUTEVISAULASSESSMENT = 6;

  private static final int LAYOUT_RESULTPARTNERNOTREDEEM = 7;

  /**
   * Resource id to local key. The capacity of 7 matches the seven entries added below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Filled once when the class loads. A new layout needs a line here, a constant above, a case
    // in getDataBinder and an entry in InnerLayoutIdLookup, or it is never resolved.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralmefen.diagnosticsdk.R.layout.activity_proceed, LAYOUT_ACTIVITYPROCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralmefen.diagnosticsdk.R.layout.fragment_auth_confirm_diagnostic, LAYOUT_FRAGMENTAUTHCONFIRMDIAGNOSTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralmefen.diagnosticsdk.R.layout.fragment_auth_diagnostic, LAYOUT_FRAGMENTAUTHDIAGNOSTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralmefen.diagnosticsdk.R.layout.fragment_full_result_end_grade, LAYOUT_FRAGMENTFULLRESULTENDGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralmefen.diagnosticsdk.R.layout.fragment_visual_success, LAYOUT_FRAGMENTVISUALSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralmefen.diagnosticsdk.R.layout.fragment_wait_one_minute_visaul_assessment, LAYOUT_FRAGMENTWAITONEMINUTEVISAULASSESSMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralmefen.diagnosticsdk.R.layout.result_partner_not_redeem, LAYOUT_RESULTPARTNERNOTREDEEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0 here, so the method skips the switch and returns
    // null for it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag identifies the layout it was inflated from. A null tag is treated as a hard
      // error, not as a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPROCEED: {
          // Only this exact tag is accepted. A different string, or a tag that isn't a String at
          // all, falls through to the exception below.
          if ("layout/activity_proceed_0".equals(tag)) {
            return new ActivityProceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_proceed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHCONFIRMDIAGNOSTIC: {
          if ("layout/fragment_auth_confirm_diagnostic_0".equals(tag)) {
            return new FragmentAuthConfirmDiagnosticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_confirm_diagnostic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHDIAGNOSTIC: {
          if ("layout/fragment_auth_diagnostic_0".equals(tag)) {
            return new FragmentAuthDiagnosticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_diagnostic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLRESULTENDGRADE: {
          if ("layout/fragment_full_result_end_grade_0".equals(tag)) {
            return new FragmentFullResultEndGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_result_end_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISUALSUCCESS: {
          if ("layout/fragment_visual_success_0".equals(tag)) {
            return new FragmentVisualSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visual_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAITONEMINUTEVISAULASSESSMENT: {
          if ("layout/fragment_wait_one_minute_visaul_assessment_0".equals(tag)) {
            return new FragmentWaitOneMinuteVisaulAssessmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wait_one_minute_visaul_assessment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTPARTNERNOTREDEEM: {
          if ("layout/result_partner_not_redeem_0".equals(tag)) {
            return new ResultPartnerNotRedeemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_partner_not_redeem is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup; every known key either returns or throws
    // inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root form: a null or empty array gives null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // None of the seven layouts has a case here, so a known id ends in null once the first view
    // has a tag; the only way to throw is a missing tag on that view.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so both cases look alike to the
    // caller.
    if (tag == null) {
      return 0;
    }
    // An absent key gives null from the HashMap; the check turns it into 0 instead of letting
    // unboxing throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0..21 give null, because SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A single dependency, the base adapters' mapper; a merging mapper can then resolve the
    // layouts that mapper owns as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Bindable id to property name. Entries 0 through 21 match the BR constants of this package one
   * for one.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "availableOnly");
      sKeys.put(2, "buttonSmsVisibility");
      sKeys.put(3, "codeError");
      sKeys.put(4, "dataIsValid");
      sKeys.put(5, "enabled");
      sKeys.put(6, "error");
      sKeys.put(7, "fieldsValid");
      sKeys.put(8, "isClickable");
      sKeys.put(9, "isLoaded");
      sKeys.put(10, "isLoading");
      sKeys.put(11, "isPriceVisible");
      sKeys.put(12, "isSelfBuyout");
      sKeys.put(13, "loaded");
      sKeys.put(14, "loading");
      sKeys.put(15, "merchant");
      sKeys.put(16, "name");
      sKeys.put(17, "number");
      sKeys.put(18, "time");
      sKeys.put(19, "userExist");
      sKeys.put(20, "viewModel");
      sKeys.put(21, "who");
    }
  }

  /**
   * Tag to layout resource id, the reverse of the tag check in getDataBinder. The keys must stay
   * identical to the strings compared there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_proceed_0", com.ralmefen.diagnosticsdk.R.layout.activity_proceed);
      sKeys.put("layout/fragment_auth_confirm_diagnostic_0", com.ralmefen.diagnosticsdk.R.layout.fragment_auth_confirm_diagnostic);
      sKeys.put("layout/fragment_auth_diagnostic_0", com.ralmefen.diagnosticsdk.R.layout.fragment_auth_diagnostic);
      sKeys.put("layout/fragment_full_result_end_grade_0", com.ralmefen.diagnosticsdk.R.layout.fragment_full_result_end_grade);
      sKeys.put("layout/fragment_visual_success_0", com.ralmefen.diagnosticsdk.R.layout.fragment_visual_success);
      sKeys.put("layout/fragment_wait_one_minute_visaul_assessment_0", com.ralmefen.diagnosticsdk.R.layout.fragment_wait_one_minute_visaul_assessment);
      sKeys.put("layout/result_partner_not_redeem_0", com.ralmefen.diagnosticsdk.R.layout.result_partner_not_redeem);
    }
  }
}
