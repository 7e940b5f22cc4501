/*
 * Runs a script Operation as a node in the script chain and passes emitted items on to the node
 * after it. It is built either from operation text, whose parsed key is later used to find the
 * Operation in the context, or from an Operation object directly. prepare rebuilds the options and
 * calls execute, which either writes operation info or merges inputs, invokes the operation and
 * turns its errors into coded ProviderExceptions. executeNext forwards only after execute has
 * recorded the next node.
 */
package TorbeNex;

public class OperationExecutor implements ScriptNode, ItemConsumer {

	public OperationExecutor(String text) throws ProviderException {
		this.text = text;
		// This parse fills the initial options, which prepare discards and rebuilds before each
		// run.
		this.operationKey = ScriptUtils.parseOperation(text, this.options);
		this.displayName = this.operationKey;
	}

	public OperationExecutor(Operation operation) throws ProviderException {
		this.operation = operation;
		this.operationKey = ScriptUtils.operationName(operation);
		this.displayName = "RSBOperation";
	}

	@Override
	public void prepare(ScriptContext context, boolean flag) throws ProviderException {
		this.options = new Item();
		// The lookup by key happens only while no Operation is held, so a found one is kept for
		// later prepares.
		if (this.operation == null) {
			this.operation = context.findOperation(this.operationKey);
		}
		if (!ScriptUtils.isNullOrEmpty(this.text)) {
			ScriptUtils.parseOperation(this.text + this.suffix, this.options);
		}

		this.execute(this.operation, context);
	}

	private void invokeOperation(Operation operation, OperationContext callContext) throws ProviderException {
		int slot = ConnectionManager.indexOfHandler(operation);
		// A registered handler slot replaces the call: the filtered input is stored in the slot,
		// and each record from the slot's array is written out with endItem after it.
		if (slot != -1) {
			ConnectionManager.setSessionSlot(new ItemCursor(callContext.getInput().getItem().filter("*", true)), slot);
			DataRecord[] records = ConnectionManager.getHandlerArray(slot);

			for (int i = 0; i < records.length; ++i) {
				callContext.getOutput().write(records[i]);
				callContext.endItem();
			}
		} else {
			InterruptCallback callback = null;
			if (operation instanceof Interruptible && callContext.getAttribute("interruptcallback") != null) {
				callback = (InterruptCallback) callContext.getAttribute("interruptcallback");
				callback.register((Interruptible) operation);
			}

			// The finally block unregisters the operation even when execute throws, so a
			// registration does not outlive the call.
			try {
				operation.execute(callContext);
			} finally {
				if (callback != null) {
					callback.unregister((Interruptible) operation);
				}

			}
		}
	}

	public void execute(Operation operation, ScriptContext context) throws ProviderException {
		// Info metadata is built on the first execute and reused afterwards, so the description of
		// a later Operation is not picked up.
		if (this.infoHandler == null) {
			this.infoHandler = new OperationInfo((String) null, this.displayName);
			String description = operation.getDescription();
			if (description != null) {
				this.infoHandler.setDescriptions(new String[]{description});
			}
		}

		if (context.request.mode != null && context.request.mode.equals("info")) {
			this.infoHandler.writeInfo(context);
		} else {
			this.options.copyFrom(context.getInputItem());
			Item inputs = this.infoHandler.resolveInputs(this.options, context);
			// Unless ignoreOptions is set, the merged options are copied over the resolved inputs.
			if (!this.infoHandler.ignoreOptions) {
				inputs.copyFrom(this.options);
			}

			ItemCursor input = new ItemCursor(inputs);
			ItemCursor current = new ItemCursor(context.getCurrentItem());
			ItemCursor output = new ItemCursor(context.getOutputItem());
			Item outputItem = context.getOutputItem();
			String namespace = this.infoHandler.getNamespace();
			this.nextHandler = context.getNextNode();
			if (!ScriptUtils.isNullOrEmpty(namespace)) {
				current.setNamespace(namespace);
			}

			try {
				// _path is set from the top of the path stack only for the duration of the call
				// and is cleared in finally.
				outputItem.setAttribute("_path", context.pathStack.peek());
				this.invokeOperation(operation, new OperationContext(context, input, current, output, this));
			} catch (Exception e) {
				if (e instanceof TagException) {
					throw (TagException) e;
				}
				if (e instanceof ScriptExitException) {
					throw (ScriptExitException) e;
				} else if (e instanceof ProviderException) {
					// A ProviderException keeps its own code when that code is non-empty;
					// otherwise, as with any other exception, it is rewrapped with the code
					// derived from operationKey.
					if (((ProviderException) e).getCode() != null && ((ProviderException) e).getCode().length() != 0) {
						throw (ProviderException) e;
					} else {
						throw new ProviderException(ScriptUtils.errorCodeFor(this.operationKey), e.getMessage(), e);
					}
				} else {
					throw new ProviderException(ScriptUtils.errorCodeFor(this.operationKey), e.getMessage(), e);
				}
			} finally {
				outputItem.setAttributeValues("_path", null);
			}

		}
	}

	@Override
	public void executeNext(ScriptContext context, Item item) throws ProviderException {
		if (this.nextHandler != null) {
			Item result = context.getResultItem();
			Item output = context.getOutputItem();
			if (result != output) {
				result.copyFrom(output);
			}

			this.nextHandler.executeNext(context, item);
		}

	}

	private String displayName;
	private String operationKey;
	private String text = "";
	private String suffix = "";
	private Item options = new Item();
	private Operation operation;
	private OperationInfo infoHandler = null;
	private ScriptNode nextHandler = null;
}
