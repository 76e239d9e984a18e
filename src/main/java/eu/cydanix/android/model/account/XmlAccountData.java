package eu.cydanix.android.model.account;

/**
 * The account resource (GET /account). Its content is not read; a successful fetch confirms the
 * credentials.
 */
public class XmlAccountData
{
}
