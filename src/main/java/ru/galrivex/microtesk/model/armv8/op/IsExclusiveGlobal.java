package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Determine if address range is captured in global exclusives monitor. 
 * 
 * @param paddress
 *          address to be checked.
 * @param processorid
 *          ID of processor making the access.
 * @param size
 *          size (in bytes) of the item to be accessed.
 *
 */
public final class IsExclusiveGlobal extends IsaPrimitive {
	/**
	 * Argument types: paddress is a FullAddress, processorid a WORD and size a BYTE. processorid
	 * is stored but not read by the check.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
            super(IsaPrimitiveKind.OP, "IsExclusiveGlobal", IsExclusiveGlobal.class, null);
            addArgument("paddress", TypeDefs.FullAddress);
            addArgument("processorid", TypeDefs.WORD);
            addArgument("size", TypeDefs.BYTE);
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			final Immediate paddress = (Immediate) getArgument("paddress", args);
			final Immediate processorid = (Immediate) getArgument("processorid", args);
			final Immediate size = (Immediate) getArgument("size", args);
			return new IsExclusiveGlobal(paddress, processorid, size);
		}
	}

	// generated constant
	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final Immediate paddress;
	public final Immediate processorid;
	public final Immediate size;

	// generated constructor
	public IsExclusiveGlobal(

			final Immediate paddress,

			final Immediate processorid,

			final Immediate size) {

		this.modifier = Primitive.Modifier.INTERNAL;

		this.paddress = paddress;
		this.processorid = processorid;
		this.size = size;

		this.addArgument("paddress", paddress);
		this.addArgument("processorid", processorid);
		this.addArgument("size", size);
	}

	@Override
	public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
		@SuppressWarnings("unused")
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;
		
		// Defaults to 0; it becomes 1 only when all three range conditions hold.
		vars.isExclusiveGlobalValue.access().store(Data.valueOf(TypeDefs.BIT, 0));
		
		// The monitor base is in bits 51..0 and the monitored size in bits 92..85. The conditions
		// are base <= addr, base + monSize >= addr and base + monSize >= addr + size. For example,
		// with base 0x1000 and monSize 16, addr 0x1008 with size 8 gives 1, while addr 0x1010 with
		// size 8 gives 0 because 0x1010 < 0x1018.
		if(pe.globalExclusiveMonitor.access().bitField(51,0).load().compareTo((paddress.access().bitField(51,0).load()))<=0 
				&& pe.globalExclusiveMonitor.access().bitField(51,0).load().add(Data.zeroExtend(Type.CARD(52),(pe.globalExclusiveMonitor.access().bitField(92,85).load()))).compareTo(paddress.access().bitField(51,0).load())>=0 
				&& pe.globalExclusiveMonitor.access().bitField(51,0).load().add(Data.zeroExtend(Type.CARD(52),(pe.globalExclusiveMonitor.access().bitField(92,85).load()))).compareTo(paddress.access().bitField(51,0).load().add(Data.zeroExtend(Type.CARD(52),size.access().load())))>=0)
		vars.isExclusiveGlobalValue.access().store(Data.valueOf(TypeDefs.BIT, 1));

		// Addresses are printed as unsigned 52-bit values.
		Execution.trace("isExclusiveGlobal=%d: addr=0x%x, size=%d (monitor: addr=0x%x, size=%d)", vars.isExclusiveGlobalValue.access().load().bigIntegerValue(),
		        paddress.access().bitField(51,0).load().bigIntegerValue(false),
		        size.access().load().bigIntegerValue(),
		        pe.globalExclusiveMonitor.access().bitField(51,0).load().bigIntegerValue(false),
		        pe.globalExclusiveMonitor.access().bitField(92,85).load().bigIntegerValue()
		        );
	}
	
	@Override
	public void init(final TemporaryVariables tempVars) {
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
	}

	public void decode(final TemporaryVariables tempVars) {
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
	}
}
