/*
 * Concrete binding for fragment_filtration. It maps the inflated view tree into a 70-slot array,
 * hands each slot to the base constructor and keeps checkBox in two-way sync with
 * CatalogListViewModel's availableOnly. Each change sets a bit in mDirtyFlags under a lock: 0x1
 * toolbar change, 0x2 view model replaced or field 0 notified, 0x4 field 1 notified, 0x8 full
 * invalidate. requestRebind then schedules executeBindings, which takes and clears the bits,
 * updates the checkbox and installs its listener on a full invalidate only. User taps flow back
 * through checkBoxandroidCheckedAttrChanged into setAvailableOnly, and the included toolbar
 * binding is invalidated, rebound and given the lifecycle owner together with this one.
 */
package ru.landalix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;

import ru.landalix.android.R;
import ru.landalix.android.presentation.custom_view.GradientButton;
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogListViewModel;

/**
 * setViewModel and executeBindings here implement the abstract parts of FragmentFiltrationBinding.
 * Instances are built from a root view through the public constructor.
 */
public class FragmentFiltrationBindingImpl extends FragmentFiltrationBinding {

  /**
   * Describes the single include: the root, slot 0, contains toolbar_layout_back_h1, whose binding
   * fills slot 2.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to array slots 3 through 69 for views reached only by id. Slots 0 and 1 (root
   * and checkbox) are absent from this map. They are located through their tags, which the
   * constructor later clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The size of 70 must match the count passed to mapBindings and exceed the highest slot, 69. A
    // new view needs both values raised.
    sIncludes = new ViewDataBinding.IncludedLayouts(70);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_layout_back_h1"},
        new int[] {2},
        new int[] {R.layout.toolbar_layout_back_h1});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nestedScrollView, 3);
    sViewsWithIds.put(R.id.body, 4);
    sViewsWithIds.put(R.id.left, 5);
    sViewsWithIds.put(R.id.right, 6);
    sViewsWithIds.put(R.id.cost_layout, 7);
    sViewsWithIds.put(R.id.cost_text, 8);
    sViewsWithIds.put(R.id.from_layout, 9);
    sViewsWithIds.put(R.id.from_text, 10);
    sViewsWithIds.put(R.id.from_value, 11);
    sViewsWithIds.put(R.id.to_layout, 12);
    sViewsWithIds.put(R.id.to_text, 13);
    sViewsWithIds.put(R.id.to_value, 14);
    sViewsWithIds.put(R.id.barrier1, 15);
    sViewsWithIds.put(R.id.rangeSlider, 16);
    sViewsWithIds.put(R.id.check_box_text2, 17);
    sViewsWithIds.put(R.id.brand_layout, 18);
    sViewsWithIds.put(R.id.brand_text, 19);
    sViewsWithIds.put(R.id.brand, 20);
    sViewsWithIds.put(R.id.screen_size_layout, 21);
    sViewsWithIds.put(R.id.screen_size_text, 22);
    sViewsWithIds.put(R.id.screen_size, 23);
    sViewsWithIds.put(R.id.pzu_layout, 24);
    sViewsWithIds.put(R.id.pzu_text, 25);
    sViewsWithIds.put(R.id.pzu, 26);
    sViewsWithIds.put(R.id.os_layout, 27);
    sViewsWithIds.put(R.id.os_text, 28);
    sViewsWithIds.put(R.id.os, 29);
    sViewsWithIds.put(R.id.color_layout, 30);
    sViewsWithIds.put(R.id.color_text, 31);
    sViewsWithIds.put(R.id.color, 32);
    sViewsWithIds.put(R.id.model_layout, 33);
    sViewsWithIds.put(R.id.model_text, 34);
    sViewsWithIds.put(R.id.model, 35);
    sViewsWithIds.put(R.id.model_more, 36);
    sViewsWithIds.put(R.id.tech_state_layout, 37);
    sViewsWithIds.put(R.id.tech_state_text, 38);
    sViewsWithIds.put(R.id.tech_state, 39);
    sViewsWithIds.put(R.id.visual_layout, 40);
    sViewsWithIds.put(R.id.visual_text, 41);
    sViewsWithIds.put(R.id.visual, 42);
    sViewsWithIds.put(R.id.inner_memory_layout, 43);
    sViewsWithIds.put(R.id.inner_memory_text, 44);
    sViewsWithIds.put(R.id.inner_memory, 45);
    sViewsWithIds.put(R.id.tags_layout, 46);
    sViewsWithIds.put(R.id.tags_text, 47);
    sViewsWithIds.put(R.id.tags, 48);
    sViewsWithIds.put(R.id.delivery_layout, 49);
    sViewsWithIds.put(R.id.delivery_text, 50);
    sViewsWithIds.put(R.id.delivery, 51);
    sViewsWithIds.put(R.id.another_layout, 52);
    sViewsWithIds.put(R.id.another_text, 53);
    sViewsWithIds.put(R.id.another, 54);
    sViewsWithIds.put(R.id.extra_layout, 55);
    sViewsWithIds.put(R.id.extra_text, 56);
    sViewsWithIds.put(R.id.extra, 57);
    sViewsWithIds.put(R.id.time_use_layout, 58);
    sViewsWithIds.put(R.id.time_use_text, 59);
    sViewsWithIds.put(R.id.time_use, 60);
    sViewsWithIds.put(R.id.battery_layout, 61);
    sViewsWithIds.put(R.id.battery_text, 62);
    sViewsWithIds.put(R.id.battery, 63);
    sViewsWithIds.put(R.id.history_layout, 64);
    sViewsWithIds.put(R.id.history_text, 65);
    sViewsWithIds.put(R.id.history, 66);
    sViewsWithIds.put(R.id.buttons, 67);
    sViewsWithIds.put(R.id.accept, 68);
    sViewsWithIds.put(R.id.abort, 69);
  }
  // Inverse Binding Event Handlers
  private InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
    // Runs when the checkbox's checked state changes, through the listener installed in
    // executeBindings. The new state is copied into the view model. With no view model set, the
    // change is stored nowhere.
    @Override
    public void onChange() {
      // Inverse of viewModel.availableOnly
      boolean availableOnly = checkBox.isChecked();
      // viewModel
      CatalogListViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      // The view model can be null before setViewModel is called, or after it is called with null.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // If setAvailableOnly sends a change notification, onChangeViewModel marks the binding
        // dirty and the rebind writes the same value back. CompoundButtonBindingAdapter.setChecked
        // skips a value equal to the current one, which stops the loop.
        viewModel.setAvailableOnly(((boolean) (availableOnly)));
      }
    }
  };

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8. Each
   * read and write happens under synchronized(this).
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks the root's view tree and fills a 70-slot array, using sIncludes for the
   * included toolbar and sViewsWithIds for views found by id.
   */
  public FragmentFiltrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
  }
  private FragmentFiltrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of tracked objects: local field 0 is the toolbar and 1 is the view model, as
    // routed in onFieldChange. Each index matches sViewsWithIds. For example, R.id.abort maps to
    // 69, so bindings[69] is the abort Button passed first.
    super(bindingComponent, root, 2
      , (android.widget.Button) bindings[69]
      , (ru.landalix.android.presentation.custom_view.GradientButton) bindings[68]
      , (androidx.recyclerview.widget.RecyclerView) bindings[54]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
      , (android.widget.TextView) bindings[53]
      , (androidx.constraintlayout.widget.Barrier) bindings[15]
      , (androidx.recyclerview.widget.RecyclerView) bindings[63]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
      , (android.widget.TextView) bindings[62]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.recyclerview.widget.RecyclerView) bindings[20]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
      , (android.widget.TextView) bindings[19]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
      , (android.widget.CheckBox) bindings[1]
      , (android.widget.TextView) bindings[17]
      , (androidx.recyclerview.widget.RecyclerView) bindings[32]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
      , (android.widget.TextView) bindings[31]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[51]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
      , (android.widget.TextView) bindings[50]
      , (androidx.recyclerview.widget.RecyclerView) bindings[57]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
      , (android.widget.TextView) bindings[56]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (androidx.recyclerview.widget.RecyclerView) bindings[66]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
      , (android.widget.TextView) bindings[65]
      , (androidx.recyclerview.widget.RecyclerView) bindings[45]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
      , (android.widget.TextView) bindings[44]
      , (androidx.constraintlayout.widget.Guideline) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[35]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
      , (android.widget.TextView) bindings[36]
      , (android.widget.TextView) bindings[34]
      , (androidx.core.widget.NestedScrollView) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[29]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
      , (android.widget.TextView) bindings[28]
      , (androidx.recyclerview.widget.RecyclerView) bindings[26]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
      , (android.widget.TextView) bindings[25]
      , (com.google.android.material.slider.RangeSlider) bindings[16]
      , (androidx.constraintlayout.widget.Guideline) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[23]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
      , (android.widget.TextView) bindings[22]
      , (androidx.recyclerview.widget.RecyclerView) bindings[48]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
      , (android.widget.TextView) bindings[47]
      , (androidx.recyclerview.widget.RecyclerView) bindings[39]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
      , (android.widget.TextView) bindings[38]
      , (androidx.recyclerview.widget.RecyclerView) bindings[60]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
      , (android.widget.TextView) bindings[59]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (ru.landalix.android.databinding.ToolbarLayoutBackH1Binding) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[42]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
      , (android.widget.TextView) bindings[41]
      );
    // Removes the tags that located the root and checkbox during mapping, once they are no longer
    // needed.
    this.body2.setTag(null);
    this.checkBox.setTag(null);
    // Links the toolbar binding to this one as its container, so the two act as a parent and child
    // binding.
    setContainedBinding(this.toolbar);
    // Stores this binding on the root view, so it can be found again from that view.
    setRootTag(root);
    // Forces the first pass to bind the checkbox value and to install its listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x8 alone covers everything. It lies inside the 0xe
        // mask, so the checked state is set, and it is also the listener bit.
        mDirtyFlags = 0x8L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 20 is the id of the viewModel variable
    if (20 == variableId) {
      setViewModel((CatalogListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable CatalogListViewModel ViewModel) {
    // Moves the change observer from the previous model to this one, under local field id 1.
    // Passing null only removes the old observer.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // notifyPropertyChanged(20) tells observers of this binding that viewModel changed, and
    // requestRebind then schedules executeBindings to use the 0x2 bit.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ru.landalix.android.databinding.ToolbarLayoutBackH1Binding) object, fieldId);
      case 1 :
        return onChangeViewModel((ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogListViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 counts. Bit 0x1 lies outside both masks tested in executeBindings, so the pass
   * it triggers changes none of this binding's own views but still reaches
   * executeBindingsOn(toolbar).
   */
  private boolean onChangeToolbar(ru.landalix.android.databinding.ToolbarLayoutBackH1Binding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * fieldId 0 sets the same bit as replacing the model, and fieldId 1 sets 0x4. Either one falls
   * inside the 0xe mask, so the checkbox is refreshed from availableOnly.
   */
  private boolean onChangeViewModel(ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogListViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 1) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field availableOnly
    boolean viewModelAvailableOnly = false;
    // viewModel
    CatalogListViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xeL) != 0) {
        // With no view model, availableOnly stays false and the checkbox is unchecked.
        if (viewModel != null) {
          // read viewModel.availableOnly
          viewModelAvailableOnly = viewModel.getAvailableOnly();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelAvailableOnly);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The listener is installed only on a full invalidate, since it does not depend on the view
      // model. The null first argument means no plain OnCheckedChangeListener is attached.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxandroidCheckedAttrChanged);
    }
    // Runs the toolbar binding's pending work in the same pass, after this binding's own views are
    // set.
    executeBindingsOn(toolbar);
  }
}
