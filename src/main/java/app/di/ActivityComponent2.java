/*
 * Declares the Dagger subcomponent for the activity scope. It installs fourteen modules, among
 * them FragmentBindingModule and CardsBindingModule, and implements a long list of interfaces that
 * the generated subclass must satisfy. Its builder binds the Activity instance into the graph.
 * ActivityBindingModule exposes that builder to the parent scope as t10.a_2.
 */
package app.di;

import android.app.Activity;

import dagger.BindsInstance;
import dagger.Subcomponent;

import app.mojvideoplayer.coroutines.c1_2;

import app.login2.u0_2;

@Subcomponent(modules = {FragmentBindingModule.class, CardsBindingModule.class, gn0.b_2.class, v10.e_2.class,
        to0.j_2.class, gk0.m0_2.class, u10.d_2.class, cr0.a_2.class, mq0.c_2.class, gl0.d_2.class, dn1.a_2.class,
        qr0.a_2.class, gp1.b_2.class, mq0.g_2.class})
public abstract class ActivityComponent2 implements ag.h_2, q10.a_2, u10.a_2.a_3, u10.e_2,
        dagger.hilt.android.internal.managers.g_2.a_2, x10.a_2, v30.k_2, j40.a_2, b80.d_2, p80.m_2, h90.w_2, ie0.j_2,
        ie0.a0_2, xe0.d_2, jf0.v_2, xi0.b_2, gk0.j0_2, jk0.e_2, nk0.d_2, pk0.c_2, tk0.d_2, wk0.k_2, gl0.k_2, nl0.d_2,
        jo0.k_2, to0.a_2, gp0.b_2, gp0.m_2, gp0.b0_2, gp0.k0_2, hp0.d_2, c1_2, cr0.d_2, dr0.d_2, qr0.r_2, qr0.l0_2,
        tr0.c_2, cs0.d_2, is0.d_2, ls0.g_2, ft0.m_2, z71.b_2, z71.e_2, g91.c_2, h91.b_2, t91.b_2, ga1.c_2, ia1.a_2,
        ra1.d_2, za1.c_2, ec1.c_2, gc1.a_2, mc1.d_2, rc1.f_2, ed1.c_2, rd1.i_2, de1.f_2, rm1.c_2, u0_2, dn1.l_2,
        hn1.d_2, tn1.f_2, yn1.d_2, yn1.m_2, so1.b_2, sp1.e_2, oq1.b_2, vs1.k_2, mt1.k_2 {
  @Subcomponent.Builder
  public interface ActivityComponentBuilder extends t10.a_2
  {
    @Override
    t10.a_2 a(@BindsInstance Activity activity);
  }
}
