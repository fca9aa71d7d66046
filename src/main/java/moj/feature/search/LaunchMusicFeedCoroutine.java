/*
 * Suspend lambda that opens the music feed for a tapped audio search item. x0 receives the scope,
 * context, activity and continuation. It makes a fresh instance with the same fragment, item and
 * position, stores the context on it and runs invokeSuspend at once. invokeSuspend asks the
 * fragment's navigator to open the feed by the item's id. It passes a zero-state page source built
 * from the position and an event built from the screen info and the container's component name.
 */
package moj.feature.search;

import android.app.Activity;
import android.content.Context;

import ev0.r_2;

import model.CommentType;

import search.SearchItem;

import kotlin.Unit;

import yu0.i_2;

import kotlinx.coroutines.CoroutineScope;

@yu0.e_2(c = "moj.feature.search.SearchFragment$launchMusicFeed$1", f = "SearchFragment.kt", l = {}, m = "invokeSuspend")
public final class LaunchMusicFeedCoroutine extends i_2 implements r_2<Object, Object, Object, Object, Object> {
  public Context context;

  public final SearchItem.AudioItem feedItem;

  public final SearchFragment fragment;

  public final int position;

  public LaunchMusicFeedCoroutine(SearchFragment searchFragment, SearchItem.AudioItem audioItem, int itemPosition,
      wu0.d_2<? super LaunchMusicFeedCoroutine> continuation) {
    // Arity 4 matches the four arguments x0 takes.
    super(4, (wu0.d_2) continuation);
    fragment = searchFragment;
    feedItem = audioItem;
    position = itemPosition;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    xu0.a_2 coroutineSingletons = xu0.a_2.COROUTINE_SUSPENDED;
    sq.e_2.Z(result);
    Context launchContext = context;
    fragment.getNavigator().openMusicFeed(launchContext, feedItem.data.getId(), SearchMvpView.ZeroStateSource.getZeroStateSource(fragment.getPresenter(), feedItem, position),
        CommentType.toEvent(fragment.screenInfo, feedItem.container2.getComponentName(), null, 5));
    return Unit.INSTANCE;
  }

  @Override
  public final Object x0(Object scope, Object contextArg, Object activityArg, Object continuationArg) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    Context launchContext = (Context) contextArg;
    Activity activity = (Activity) activityArg;
    wu0.d_2 continuation = (wu0.d_2) continuationArg;
    LaunchMusicFeedCoroutine coroutine = new LaunchMusicFeedCoroutine(fragment, feedItem, position, continuation);
    // The context goes on the new instance, not on this one, so each run carries its own context.
    coroutine.context = launchContext;
    return coroutine.invokeSuspend(Unit.INSTANCE);
  }
}
