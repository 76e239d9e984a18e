/*
 * Concrete account service that asks the given Retrofit RestAdapter for a proxy of the account
 * REST interface once, at construction, and forwards each call to that proxy unchanged.
 */
package eu.cydanix.android.rest3;

import eu.cydanix.android.model.account.XmlAccountData;
import eu.cydanix.android.rest3.api.AccountRestService;
import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;

import retrofit.RestAdapter;

public class AccountService implements AccountRestService {

    private final AccountRestService service;

    public AccountService(RestAdapter adapter) {
        this.service = adapter.create(AccountRestService.class);
    }

    @Override
    public XmlAccountData getAccount() throws LbmRetrofitRestException {
        return service.getAccount();
    }

}
