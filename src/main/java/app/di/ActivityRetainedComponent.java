/*
 * Declares the Dagger subcomponent that sits between the application graph and each activity. It
 * pulls in a very large module list, which includes ActivityBindingModule and
 * ViewModelBindingModule. That makes ActivityComponent2 a child of this scope and adds view-model
 * bindings here, so activity components and view-model factories can draw on everything bound at
 * this level.
 */
package app.di;

import app.renlatra.state.a1_2;
import app.renlatra.state.j1_2;
import app.renlatra.state.r0_2;

import app.story.viewcoroutines.c1_2;

import dagger.Subcomponent;

import app.profile.settings.v2_2;

import app.chat.messages.f1_2;
import app.chat.messages.z0_2;

import login3.o1_2;

import app.videoplayer.coroutines.y0_2;

import app.creation.compose2.t2_2;

/**
 * Module order in this list has no effect for Dagger, because every module only adds bindings to
 * the same graph. Two modules that bind the same key would fail graph validation at compile time.
 * Removing ActivityBindingModule would detach ActivityComponent2 from this scope.
 */
@Subcomponent(modules = {vm1.f_2.class, j40.g_2.class, hc1.l_2.class, ei0.f_2.class, wm1.g_2.class, is0.h_2.class,
        ip1.g_2.class, li0.f_2.class, kk0.q_2.class, fb1.i_2.class, vo1.e_2.class, to1.j_2.class, r90.e_2.class,
        bg.b_2.class, nk0.g_2.class, s80.c_2.class, u80.i_2.class, l91.k_2.class, d80.k_2.class, l61.u_2.class,
        z0_2.class, g61.d_2.class, z41.w_2.class, a71.p_2.class, a81.d_2.class, a81.m_2.class, c81.e_2.class,
        tk0.p_2.class, t2_2.class, pk0.g_2.class, nc1.h_2.class, jc1.i_2.class, c91.h_2.class, h91.o_2.class,
        da1.h0_2.class, h91.q_2.class, ga1.s_2.class, uo0.h_2.class, ia1.f_2.class, za1.n0_2.class, n91.m_2.class,
        gp0.f_2.class, hp0.i_2.class, ac1.o_2.class, ln0.c_2.class, ls0.p_2.class, hb1.e_2.class, mb1.e_2.class,
        kb1.y_2.class, uc1.r_2.class, ec1.n_2.class, yc1.h_2.class, sc1.q_2.class, t91.l_2.class, kp1.j_2.class,
        ed1.u_2.class, h91.x_2.class, ActivityBindingModule.class, ViewModelBindingModule.class, td1.f_2.class,
        zk0.j_2.class, td1.y_2.class,
        td1.j0_2.class, w30.d_2.class, op1.k_2.class, aa1.o_2.class, dagger.hilt.android.internal.managers.h_2.class,
        kd0.f_2.class, n41.e0_2.class, ci0.r_2.class, qp1.p_2.class, gp0.w_2.class, la1.f0_2.class, re0.k_2.class,
        qe0.e_2.class, dp0.b_2.class, g61.j_2.class, o1_2.class, h11.e0_2.class, un0.w_2.class, dp0.e_2.class,
        se0.t_2.class, co1.c_2.class, co1.n_2.class, co1.d0_2.class, co1.h0_2.class, co1.m0_2.class, r0_2.class,
        a1_2.class, j1_2.class, df0.g0_2.class, hr0.g_2.class, jo1.l_2.class, y31.o_2.class, io1.j1_2.class,
        jo0.c0_2.class, f1_2.class, jk0.i_2.class, u81.e_2.class, lc1.e_2.class, ar0.g_2.class, bq0.d_2.class,
        dr0.o_2.class, tq0.b0_2.class, hn1.z_2.class, wo1.h_2.class, v2_2.class, sa1.d_2.class, sa1.m_2.class,
        mr0.h_2.class, yp1.e_2.class, sp1.d_2.class, aq1.l_2.class, mc1.p_2.class, qc1.c_2.class, nl0.p_2.class,
        hr1.w_2.class, zq1.o_2.class, oq1.x_2.class, cc1.i_2.class, k71.t_2.class, xr1.s_2.class, np0.d0_2.class,
        y0_2.class, jp0.i_2.class, te0.i_2.class, gq1.r_2.class, dq1.g_2.class, ur0.m_2.class, c1_2.class,
        es0.f_2.class, iq1.j_2.class, ws1.d_2.class, hs0.l_2.class, l51.k0_2.class, t71.f_2.class, xs1.f_2.class,
        vs1.d_2.class, qf0.h_2.class, ad1.n_2.class, zs1.u_2.class})
public abstract class ActivityRetainedComponent
    implements q10.b_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        x10.a_2
{
  // Declares no members of its own, so its setters and build method come from t10.b_2. Unlike the
  // activity and fragment builders, it binds no instance here.
  @Subcomponent.Builder
  public interface ActivityRetainedComponentBuilder extends t10.b_2 {

  }
}
