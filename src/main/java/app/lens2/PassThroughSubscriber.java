/*
 * On each subscription, completes the owner's session outputs, requires a current session, runs
 * LensSessionImpl.init, and then subscribes the playlist through a RouteInterceptor that wraps the
 * observer.
 */
package app.lens2;

public final class PassThroughSubscriber extends AbstractSource {
   public final LensSessionOwner owner;
   public final Playlist playlist;

   public PassThroughSubscriber( LensSessionOwner owner,  Playlist playlist) {
      super();
      this.owner = owner;
      this.playlist = playlist;
   }

   @Override
   public void subscribeActual( PlaybackCallback observer) {
      LensSessionHolder holder = this.owner.holder;
      ((SessionOutputs) holder.outputs).onComplete();
      // Fails with a NullPointerException when there is no session.
      ((LensSessionImpl) (LensSession) holder.session).getClass();
      LensSessionImpl.init();
      // The interceptor holds both this source and the observer, so the playlist's signals reach
      // the observer through it.
      RouteInterceptor interceptor = new RouteInterceptor(this, observer);
      this.playlist.subscribe(interceptor);
   }
}
