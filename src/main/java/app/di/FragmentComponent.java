/*
 * Declares the Dagger subcomponent for the fragment scope. It installs ten modules and implements
 * a long list of interfaces that the generated subclass must satisfy. Its builder binds the
 * Fragment instance, so bindings in this scope can request it directly. Because ActivityComponent2
 * installs FragmentBindingModule, this component is a child of the activity scope and can also use
 * activity-level bindings.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.BindsInstance;
import dagger.Subcomponent;

import app.galtano.fragments.a1_2;

import app.home.videofeed.i1_2;

import app.videoplayer.coroutines.d3_2;
import app.videoplayer.coroutines.q0_2;
import app.videoplayer.coroutines.u0_2;
import app.videoplayer.coroutines.z0_2;

import app.profile.coroutines.i3_2;
import app.profile.coroutines.i5_2;

/**
 * Every interface named here adds abstract members the generated component must provide. If one of
 * them asks for a type that has no binding in this scope or an ancestor, the build fails at
 * compile time.
 */
@Subcomponent(modules = {CtaMeta.class, m81.d_2.class, nn0.b_2.class, xi0.e_2.class, gk0.n0_2.class, mq0.b_2.class,
        gl0.c_2.class, gp1.a_2.class, uq1.a_2.class, bt0.a_2.class})
public abstract class FragmentComponent implements q10.c_2, u10.a_2.c_2, x10.a_2, id0.b_2, ie0.z_2, mf0.b_2, ci0.c_2,
        ei0.b_2,
        li0.b_2, pj0.b_2, ck0.a_2, kk0.j_2, tk0.q_2, xk0.b_2, zk0.e_2, cl0.e_2, kl0.d_2, ll0.e_2, ml0.d_2, nl0.q_2,
        ln0.a_2, mn0.d_2, un0.m_2, un0.y_2, vn0.b_2, xn0.g_2, yn0.b_2, ao0.f0_2, bo0.a_2, do0.b_2, oo0.d_2, po0.e_2,
        qo0.d_2, ro0.d_2, so0.h_2, so0.k_2, so0.o0_2, uo0.d_2, uo0.k_2, i3_2, i5_2, bp0.c_2, bp0.f_2, ep0.a_2, ep0.d_2,
        fp0.b_2, gp0.x_2, jp0.e_2, kp0.d_2, lp0.b_2, i1_2, pp0.e_2, tp0.c_2, wp0.e_2, xp0.e_2, yp0.b_2, zp0.b_2,
        bq0.g_2, hq0.a_2, hq0.e_2, hq0.g_2, pq0.c_2, qq0.k_2, tq0.i_2, ar0.a_2, kr0.b_2, mr0.d_2, sr0.d_2, cs0.v_2,
        es0.g_2, es0.l_2, hs0.m_2, q0_2, u0_2, z0_2, d3_2, ys0.l_2, zs0.b_2, ft0.n_2, t21.b_2, e31.a_2, n41.b_2,
        n41.d_2, f61.w_2, j71.d_2, c81.b_2, g81.a_2, h81.k_2, i81.a_2, l81.a_2, p81.a_2, t81.k_2, u81.a_2, u81.f_2,
        v81.a_2, x81.i_2, x81.h0_2, h91.c_2, h91.s_2, i91.j_2, a1_2, l91.b_2, n91.i_2, aa1.i_2, da1.a0_2, ia1.c_2,
        la1.t_2, ra1.b_2, qb1.f_2, ac1.j_2, cc1.g_2, ec1.f_2, hc1.e_2, jc1.d_2, lc1.b_2, mc1.g_2, nc1.c_2, qc1.e_2,
        sc1.h_2, uc1.e_2, wc1.c_2, yc1.d_2, ad1.p_2, me1.c_2, rm1.r_2, um1.c_2, um1.f_2, wm1.b_2, en1.e_2, gn1.a_2,
        in1.c_2, in1.i_2, kn1.q_2, io1.l0_2, jo1.q_2, to1.d_2, vo1.c_2, wo1.c_2, yo1.c_2, ip1.b_2, kp1.c_2, op1.d_2,
        qp1.f_2, up1.c_2, vp1.b_2, wp1.g_2, yp1.b_2, aq1.d_2, dq1.d_2, gq1.k_2, iq1.d_2, kq1.d_2, lq1.c_2, mq1.c_2,
        oq1.f_2, zq1.f_2, br1.f_2, cr1.d_2, er1.f_2, hr1.m_2, xr1.e_2, as1.e_2, dt1.s_2, ot1.b_2, bu1.a_2 {
  @Subcomponent.Builder
  public interface FragmentComponentBuilder extends t10.c_2 {
    /**
     * Narrows the t10.c_2 setter: the Fragment is bound as an instance, and the same builder comes
     * back so calls can be chained.
     */
    @Override
    t10.c_2 a(@BindsInstance Fragment fragment);
  }
}
