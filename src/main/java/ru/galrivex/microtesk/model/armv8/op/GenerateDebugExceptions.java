/*
 * Computes whether debug exceptions can be generated at the current exception level and security
 * state. It runs IsSecure, then passes the current PSTATE_EL, the secure flag and PSTATE_D (as the
 * mask) to GenerateDebugExceptionsFrom. Its result is copied from generateDebugExceptionsFromValue
 * into generateDebugExceptionsValue. Callers read the answer from that TempVars field rather than
 * from a return value.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class GenerateDebugExceptions extends IsaPrimitive 
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info() { super(IsaPrimitiveKind.OP, "GenerateDebugExceptions", GenerateDebugExceptions.class, null); }
		
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			return new GenerateDebugExceptions();
		}
	}
	
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	public GenerateDebugExceptions()
	{
		modifier = Primitive.Modifier.INTERNAL;
	}
	
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		final PE pe = (PE)procElem;
		final TempVars vars = (TempVars)tempVars;
		
		{
			// IsSecure must run before the Immediate below wraps isSecureValue, so that the
			// current security state is what gets passed.
			final IsSecure ns = new IsSecure();
			ns.execute(pe, vars);
		}
		
		{
			final GenerateDebugExceptionsFrom ex = new GenerateDebugExceptionsFrom(
					new Immediate(pe.PSTATE_EL.access()), 
					new Immediate(vars.isSecureValue.access()), 
					new Immediate(pe.PSTATE_D.access()));
			ex.execute(pe, vars);
		}
		
		// The helper's result is copied so that callers of this operation find it under its own
		// field name.
		vars.generateDebugExceptionsValue.access().store(vars.generateDebugExceptionsFromValue.access().load());
	}
	
	@Override
	public void init(TemporaryVariables tempVars)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
	}
	
	public void decode(TemporaryVariables tempVars)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
	}
}
