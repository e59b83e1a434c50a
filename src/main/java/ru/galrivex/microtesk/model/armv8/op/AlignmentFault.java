/*
 * Builds the fault record for an alignment fault and hands it back through the shared
 * vars.alignmentFaultValue. Info declares three arguments: access type, write flag and
 * second-stage flag. create rebuilds the op from a name-to-primitive map. action passes these
 * three values on to CreateFaultRecord together with fixed values for every other field. It then
 * copies the record that CreateFaultRecord left in vars.faultRecordValue.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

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

public final class AlignmentFault extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "AlignmentFault", AlignmentFault.class, null);

			// acctype uses the model's AccType type, while iswrite and secondstage are single
			// bits; create later casts each of them to Immediate.
			addArgument("acctype", TypeDefs.AccType);
			addArgument("iswrite", TypeDefs.BIT);
			addArgument("secondstage", TypeDefs.BIT);
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final Immediate acctype = (Immediate) getArgument("acctype", args);
			final Immediate iswrite = (Immediate) getArgument("iswrite", args);
			final Immediate secondstage = (Immediate) getArgument("secondstage", args);
			return new AlignmentFault(acctype, iswrite, secondstage);
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final Immediate acctype;
	public final Immediate iswrite;
	public final Immediate secondstage;
		
	public AlignmentFault(Immediate acctype, Immediate iswrite, Immediate secondstage)
	{
		this.modifier = Primitive.Modifier.INTERNAL;
		this.acctype = acctype;
		this.iswrite = iswrite;
		this.secondstage = secondstage;
		addArgument("acctype", acctype);
		addArgument("iswrite", iswrite);
		addArgument("secondstage", secondstage);
	}

	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		final PE pe = (PE) procElem;
		final TempVars     vars = (TempVars) tempVars;
		// Only acctype, iswrite and secondstage come from the caller. The fault kind is fixed at 2
		// and the 52-bit field is fixed at zero. The remaining 2-bit and 1-bit fields are also
		// zero.
		new CreateFaultRecord(new Immediate(Data.valueOf(TypeDefs.Fault, 2L)), new Immediate(Data.valueOf(Type.CARD(52), 0L)), new Immediate(Data.valueOf(Type.CARD(2), 0L)), acctype, iswrite, new Immediate(Data.valueOf(TypeDefs.BIT, 0L)), new Immediate(Data.valueOf(Type.CARD(2), 0L)), secondstage, new Immediate(Data.valueOf(TypeDefs.BIT, 0L))).execute(pe, vars);
		// CreateFaultRecord returns through vars.faultRecordValue, so the copy must come after
		// that call and before another op reuses the field.
		vars.alignmentFaultValue.access().store(vars.faultRecordValue.access().load());
	}
	
	@Override
	public void init(TemporaryVariables tempVars)
	{
		final PE pe = null;
		final TempVars     vars = (TempVars) tempVars;
	}

	public void decode(TemporaryVariables tempVars)
	{
		final PE pe = null;
		final TempVars     vars = (TempVars) tempVars;
	}
}
