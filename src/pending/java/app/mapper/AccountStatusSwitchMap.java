package app.mapper;

public abstract class AccountStatusSwitchMap {

}
