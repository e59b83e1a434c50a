/*
 * Computes a one-bit flag in the shared temporary ipaValidValue from a fault record. It first
 * stores 0, then asserts that the type field in bits 4..0 is not 0. It then sets the flag to 1
 * when bit 61 is set and the type is 1, 5, 6 or 7. Otherwise it sets the flag to 1 when bit 66 is
 * set and the type is 1, 6 or 7.
 */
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/***
 * Determines whether the fault record carries a valid intermediate physical address.
 *
 */
public final class IPAValid extends IsaPrimitive{

	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "IPAValid", IPAValid.class, null);
			// action reads the type from bits 4..0 of this record and tests the single bits 61 and
			// 66.
			addArgument("fault", TypeDefs.FaultRecord);
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			final Immediate fault = (Immediate) getArgument("fault", args);
			return new IPAValid(fault);
		}
	}

	// generated constant
	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final Immediate fault;

	// generated constructor
	public IPAValid(final Immediate fault) {

		this.modifier = Primitive.Modifier.INTERNAL;

		this.fault = fault;

		this.addArgument("fault", fault);
	}

	@Override
	public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
		@SuppressWarnings("unused")
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;
		// The default 0 is written first because the branches below only ever store 1. A record
		// matching no case therefore leaves 0.
		vars.ipaValidValue.access().store(Data.valueOf(TypeDefs.BIT, 0));
		
		// A record whose type field equals 0 stops execution here, before any flag test.
		Execution.assertion(!fault.access().bitField(4,0).load().equals(Data.valueOf(TypeDefs.Fault,0)),"assert fault.type != Fault_None");
		// When bit 61 is 1, the bit 66 branch is never tried, even if the type matches nothing.
		// For example, bit 61 set with type 5 gives 1. Bit 61 clear, bit 66 set and type 5 gives
		// 0, because 5 appears only in the first list.
		if(fault.access().bitField(61,61).load().equals(Data.valueOf(TypeDefs.BIT,1))){
			
			if(fault.access().bitField(4,0).load().equals(Data.valueOf(TypeDefs.Fault,1))
					|| fault.access().bitField(4,0).load().equals(Data.valueOf(TypeDefs.Fault,5)) 
					|| fault.access().bitField(4,0).load().equals(Data.valueOf(TypeDefs.Fault,6)) 
					|| fault.access().bitField(4,0).load().equals(Data.valueOf(TypeDefs.Fault,7))) {

                vars.ipaValidValue.access().store(Data.valueOf(TypeDefs.BIT, 1));
			}
		}else if(fault.access().bitField(66,66).load().equals(Data.valueOf(TypeDefs.BIT,1))
                &&
                (fault.access().bitField(4,0).load().equals(Data.valueOf(TypeDefs.Fault,1))
							|| fault.access().bitField(4,0).load().equals(Data.valueOf(TypeDefs.Fault,6)) 
							|| fault.access().bitField(4,0).load().equals(Data.valueOf(TypeDefs.Fault,7)))){
			vars.ipaValidValue.access().store(Data.valueOf(TypeDefs.BIT, 1));
		}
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
