package app.slider;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class ValueSeekBar extends AppCompatSeekBar {
  public double minValue = 0;
  public double maxValue = 0;
  public double value = 0;
  public double step = 0;
  public double defaultStep = 0;

  public ValueSeekBar(Context context) {
    super(context, null, android.R.attr.seekBarStyle);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      this.setStateListAnimator(null);
    }
  }

  /**
   * The top end maps to maxValue exactly because getTotalSteps rounds up. With min 0, max 10 and
   * step 3 there are ceil(10/3) = 4 steps, and progress 4 would otherwise give 12.
   */
  public final double progressToValue(int progress) {
    return progress == getMax() ? maxValue : (progress * getStepValue() + minValue);
  }

  public final void updateRange() {
    // Without an explicit step the range is split into 128 steps
    if(step == 0) {
      defaultStep = (maxValue - minValue) / 128;
    }
    this.setMax(getTotalSteps());
    // Progress is the value's distance from minValue in steps, rounded to the nearest whole step;
    // maxValue maps to the top step.
    this.setProgress(value >= maxValue ? getTotalSteps() : (int) Math.round((value - minValue) / getStepValue()));
  }

  public void setMaxValue(double max) {
    maxValue = max;
    updateRange();
  }

  public void setMinValue(double min) {
    minValue = min;
    updateRange();
  }

  public void setStep(double stepValue) {
    step = stepValue;
    updateRange();
  }

  /**
   * Only moves the thumb; max and step stay as last set.
   */
  public void setValue(double progressValue) {
    value = progressValue;
    this.setProgress(value >= maxValue ? getTotalSteps() : (int) Math.round((value - minValue) / getStepValue()));
  }

  // Uses the explicit step when it is positive, otherwise the derived default step
  private double getStepValue() {
    final double prec = (step > 0) ? step : defaultStep;
    return prec;
  }

  private int getTotalSteps() {
    return (int) Math.ceil((maxValue - minValue) / getStepValue());
  }
}
