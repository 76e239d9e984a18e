/*
 * Moves one participant between a Contact and the four inputs of the participant form. showContact
 * writes a contact into the fields and remembers its contact id. readContact builds a new Contact
 * from the current field texts and that id. populate and writeTo do the same through the current
 * contact of a ReservationContacts, so loading and saving the form use one pair of calls.
 */
package eu.cydanix.android.bookingform;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import eu.cydanix.android.ViewIds;
import eu.cydanix.android.model.Contact;
import eu.cydanix.android.model.ContactOptions;
import eu.cydanix.android.model.ReservationContacts;

/**
 * The participant editor of the participants tab: name, phone, e-mail and the moderator role.
 * Participants of this tab are always called out (dial-out).
 */
public class ParticipantsPresenter
{

	private final EditText nameInput;

	private final EditText phoneInput;

	private final EditText mailInput;

	private final CheckBox roleCheckBox;

	/**
	 * Id of the device contact shown in the form, null for a contact typed in.
	 */
	private String contactId;

	/**
	 * The activity and twoPane arguments are never read; only the four inputs are looked up under
	 * root.
	 */
	public ParticipantsPresenter(Activity activity, View root, boolean twoPane)
	{
		nameInput = (EditText) root.findViewById(ViewIds.booking_input_participant_name);
		phoneInput = (EditText) root.findViewById(ViewIds.booking_input_participant_phone);
		mailInput = (EditText) root.findViewById(ViewIds.booking_input_participant_email);
		roleCheckBox = (CheckBox) root.findViewById(ViewIds.booking_input_participant_role);
	}

	public void clearForm()
	{
		// An empty Contact must return non-null options, because showContact calls
		// getOptions().isModerator() without a null check.
		showContact(new Contact());
	}

	public void showContact(Contact contact)
	{
		// The id is kept so readContact can give the same device contact back after the user edits
		// the fields.
		contactId = contact.getContactId();
		nameInput.setText(contact.getDiplayName());
		phoneInput.setText(contact.getPhone());
		mailInput.setText(contact.getMail());
		roleCheckBox.setChecked(contact.getOptions().isModerator());
	}

	public Contact readContact()
	{
		Contact contact = new Contact(contactId, nameInput.getText().toString(), phoneInput.getText().toString(),
			mailInput.getText().toString());
		// The second option is always true, whatever the shown contact had; only the moderator
		// flag comes from the form.
		contact.setOptions(new ContactOptions(roleCheckBox.isChecked(), true));
		return contact;
	}

	public void populate(ReservationContacts contacts)
	{
		showContact(contacts.getCurrent());
	}

	public void writeTo(ReservationContacts contacts)
	{
		contacts.setCurrent(readContact());
	}
}
