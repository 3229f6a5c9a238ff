/*
 * Counts end callbacks from the parent builder's animators and reports a single end to the
 * builder's listener once every animator has ended, then clears its own state and the builder's. A
 * cancel is reported at most once until the next reset.
 */
package unnamed;

import android.view.View;

class AnimationCountListener extends AnimatorUpdateCallback {
  final AnimatorSetBuilder parent;
  private boolean cancelled = false;
  private int count = 0;

  AnimationCountListener(AnimatorSetBuilder builder) {
    this.parent = builder;
  }

  @Override
  public void onAnimationEnd(View view) {
    // With three animators, the third end brings count to 3 and fires. An empty animator list
    // never matches, because count is already 1 here.
    ++this.count;
    if (this.count == this.parent.animators.size()) {
      if (this.parent.listener != null) {
        this.parent.listener.onAnimationEnd(null);
      }
      this.reset();
    }

  }

  void reset() {
    this.count = 0;
    this.cancelled = false;
    this.parent.reset();
  }

  @Override
  public void onAnimationCancel(View view) {
    if (!this.cancelled) {
      this.cancelled = true;
      if (this.parent.listener != null) {
        this.parent.listener.onAnimationCancel(null);
      }

    }
  }
}
