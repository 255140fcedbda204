/*
 * Task queued on a MeasurementClient that forwards its Bundle to the client's service as a
 * conditional user property, together with the task's timestamp.
 */
package unnamed;

import android.os.Bundle;

public final class SetUserPropertyTask extends MeasurementClient.Task
{
	@Override
	public final void execute()
	{
		this.owner.service.setConditionalUserProperty(this.params, this.timestamp);
	}
	
	public SetUserPropertyTask(MeasurementClient client, Bundle bundle)
	{
		client.super(true);
		this.owner = client;
		this.params = bundle;
	}
	
	public final MeasurementClient owner;
	public final Bundle params;
}
