/*
 * Dagger subcomponent for services, with no modules; its builder binds the Service instance.
 */
package app.di;

import android.app.Service;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent
public abstract class ServiceComponent
    implements q10.d_2,
        x10.a_2,
        yj0.t_2,
        rl0.p_2,
        ls1.c_2
{
  @Subcomponent.Builder
  public interface ServiceComponentBuilder extends t10.d_2{
    @Override
    t10.d_2 a(@BindsInstance Service service);
  } 
}
