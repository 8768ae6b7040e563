package app.account;

import app.sync.AccountDataHolder;

public final class StatusRepositoryHolder {

    public final AccountDataHolder repository;


    /**
     * The repository is required; a null one fails right away.
     */
    public StatusRepositoryHolder(AccountDataHolder repository) {
        super();
        lb.r_2.l(repository, "repository");
        this.repository = repository;
    }


}
