/*
 * Offers two static helpers: one appends a Parcelable read from a parcel and advances a counter,
 * the other caches an AppComponent switching provider.
 */
package app.di;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import component.AppComponent;

import javax.inject.Provider;

/**
 * Shared helpers for reading parcel lists and creating cached component providers.
 */
public final class ParcelListReader {

  public static int addParcelable(Parcelable.Creator creator, Parcel parcelIn, ArrayList list, int size, int increment) {
    list.add(creator.createFromParcel(parcelIn));
    // Size 3 and increment 1 give 4, whatever list.size() is.
    return size + increment;
  }

  public static Provider providerOf(AppComponent component, int index){
    // DoubleCheck.provider creates the value once and then returns it.
    return dagger.internal.DoubleCheck.provider(new AppComponent.SwitchingProvider<>(component, index));
  }

}
