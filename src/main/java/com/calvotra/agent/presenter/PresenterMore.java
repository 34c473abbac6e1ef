/*
 * Forwards a further set of view requests to a ModelMore and relays each outcome to the view.
 * Every method passes a token and, where present, int ids unchanged, plus an IContractM.Callback
 * whose onSucceM and onError map one to one onto the view's methods of the same names. The view
 * and model are fixed in the constructor and shared by all calls. The presenter keeps no record of
 * pending requests, so results from several requests reach the view through the same two methods.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.contract.IContractM;
import com.calvotra.agent.model.ModelMore;

public class PresenterMore implements IContractM.IPresenter {
    private IContractM.IView iView;
    /**
     * Built by the constructor, so each presenter owns a separate ModelMore.
     */
    private ModelMore modelMore;

    public PresenterMore(IContractM.IView iView) {
        this.iView = iView;
        this.modelMore = new ModelMore();
    }

    @Override
    public void getv1cusers(String token,int id) {
        // The callback captures this presenter, keeping it and its view reachable until the model
        // drops the callback.
        modelMore.getv1cusers(token,id,new IContractM.Callback() {
            @Override
            public void onSucceM(String result) {
                iView.onSucceM(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    @Override
    public void followuplog(String token, int base_gongyou_userid) {
        modelMore.followuplog(token, base_gongyou_userid, new IContractM.Callback() {
            @Override
            public void onSucceM(String result) {
                iView.onSucceM(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    @Override
    public void setdefault(String token, int bankid) {
        // bankid is forwarded as an int; setdefault and delectbank take the same two values and
        // differ only in the model method they call.
        modelMore.setdefault(token, bankid, new IContractM.Callback() {
            @Override
            public void onSucceM(String result) {
                iView.onSucceM(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    @Override
    public void delectbank(String token, int bankid) {
        modelMore.delectbank(token, bankid, new IContractM.Callback() {
            @Override
            public void onSucceM(String result) {
                iView.onSucceM(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    @Override
    public void dropjiedan(String token, int id) {
        modelMore.dropjiedan(token, id, new IContractM.Callback() {
            @Override
            public void onSucceM(String result) {
                iView.onSucceM(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    /**
     * recharge_status is passed after package_id as an int.
     */
    @Override
    public void recharge_status(String token, int package_id, int recharge_status) {
        // Both package_id and recharge_status are ints, so swapping them would still compile and
        // would send them to the model swapped.
        modelMore.recharge_status(token, package_id, recharge_status, new IContractM.Callback() {
            @Override
            public void onSucceM(String result) {
                iView.onSucceM(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    @Override
    public void enrollinfo(String token, int id) {
        modelMore.enrollinfo(token, id, new IContractM.Callback() {
            @Override
            public void onSucceM(String result) {
                iView.onSucceM(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    @Override
    public void snatchingpeople(String token, int v25_talent_id) {
        modelMore.snatchingpeople(token, v25_talent_id, new IContractM.Callback() {
            @Override
            public void onSucceM(String result) {
                iView.onSucceM(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    /**
     * The only request in this class without an id; it sends just the token.
     */
    @Override
    public void peoplelistfilter(String token) {
        modelMore.peoplelistfilter(token, new IContractM.Callback() {
            @Override
            public void onSucceM(String result) {
                iView.onSucceM(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }
}
