/*
 * Holds two event streams for the search screen, one for queries and one for suggestions. Each is
 * exposed again under a second field that refers to the same object.
 */
package moj.feature.search;

import androidx.activity.p_2;
import androidx.lifecycle.ViewModel;

import app.flow.m1_2;

import javax.inject.Inject;

public final class SearchViewModel extends ViewModel {
  public final m1_2 queryEvents = p_2.b(1, 0, null, 6);

  public final m1_2 queryFlow = queryEvents;

  public final m1_2 suggestionEvents = p_2.b(1, 0, null, 6);

  public final m1_2 suggestionFlow = suggestionEvents;

  @Inject
  public SearchViewModel() {}
}
