/*
 * Decides whether debug exceptions may be generated from a given exception level, security state
 * and mask bit. The answer is stored in generateDebugExceptionsFromValue. Locking conditions are
 * checked first, using results that DoubleLockStatus and Halted leave in TempVars. When not
 * locked, it computes route_to_el2 and a starting gde_enabled value, then picks a target level of
 * 1 or 2. gde_enabled is refined in one of two cases: the source level equals the target, or it
 * differs from it.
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

public final class GenerateDebugExceptionsFrom extends IsaPrimitive 
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "GenerateDebugExceptionsFrom", GenerateDebugExceptionsFrom.class, null);
			addArgument("from", Type.CARD(2));
			addArgument("secure", TypeDefs.BIT);
			addArgument("mask", TypeDefs.BIT);
		}
		
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final Immediate from = (Immediate) getArgument("from", args);
			final Immediate secure = (Immediate) getArgument("secure", args);
			final Immediate mask = (Immediate) getArgument("mask", args);
			
			return new GenerateDebugExceptionsFrom(from, secure, mask);
		}
	}
	
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	public final Immediate from;
	public final Immediate secure;
	public final Immediate mask;
	
	public GenerateDebugExceptionsFrom(Immediate from, Immediate secure, Immediate mask)
	{
		modifier = Primitive.Modifier.INTERNAL;

		this.from = from;
		this.secure = secure;
		this.mask = mask;

		addArgument("from", this.from);
		addArgument("secure", this.secure);
		addArgument("mask", this.mask);
	}
	
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		final PE pe = (PE)procElem;
		final TempVars vars = (TempVars)tempVars;
	
		{
			final DoubleLockStatus ds = new DoubleLockStatus();
			ds.execute(pe, vars);
		}
		
		{
			final Halted hs = new Halted();
			hs.execute(pe, vars);
		}
		
		// The OS lock, double lock or halted state each disable generation outright. In that
		// branch route_to_el2, gde_enabled and gde_target are not written and keep their earlier
		// values.
		if (pe.OSLSR_EL1_OSLK.access().load().equals(Data.valueOf(TypeDefs.BIT, /*1*/0x01)) || vars.doubleLockStatusValue.access().load().equals(Data.valueOf(TypeDefs.BIT, /*1*/0x01))
			|| vars.haltedValue.access().load().equals(Data.valueOf(TypeDefs.BIT, /*1*/0x01))) // Generate no debug exceptions if locked.
		{
			vars.generateDebugExceptionsFromValue.access().store(Data.valueOf(TypeDefs.BIT, /*0*/0x0));
		}
		else
		{
		    // Determine whether exceptions are routed to EL2.
			{
				// IsSecure is run here so that the routing and EL3 tests below read a current
				// isSecureValue.
				final IsSecure in = new IsSecure();
				in.execute(pe, vars);
			}
			
			// Unlike the trapped floating-point case, routing here also happens when MDCR_EL2.TDE
			// is set, not only when HCR_EL2.TGE is set.
			vars.route_to_el2.access().store(
				pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, /*1*/0x01)) && vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, /*0*/0x0)) &&
				(pe.HCR_EL2_TGE.access().load().equals(Data.valueOf(TypeDefs.BIT, /*1*/0x01)) || pe.MDCR_EL2_TDE.access().load().equals(Data.valueOf(TypeDefs.BIT, /*1*/0x01))) ?
					Data.valueOf(TypeDefs.BIT, /*1*/0x01) : Data.valueOf(TypeDefs.BIT, /*0*/0x0));
								
			// In a secure state with EL3 present, generation starts enabled only when MDCR_EL3.SDD
			// is clear and from is not 3.
			if (pe.HaveEL_EL3.access().load().equals(Data.valueOf(TypeDefs.BIT, /*1*/0x01)) && vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, /*1*/0x01))) {
				vars.gde_enabled.access().store(
					pe.MDCR_EL3_SDD.access().load().equals(Data.valueOf(TypeDefs.BIT, /*0*/0x0)) && !from.access().load().equals(Data.valueOf(Type.CARD(2), /*Const(INSN8, 3)*/ 0x03)) ?
						Data.valueOf(TypeDefs.BIT, /*1*/0x01) : Data.valueOf(TypeDefs.BIT, /*0*/0x0));
			}
			else {
			    // Software based debug exceptions are always enabled at all other exception levels and security states.
			    vars.gde_enabled.access().store(Data.valueOf(TypeDefs.BIT, /*1*/0x01));
			}
			
		    // The target is 2 when routed, otherwise 1. For example, from 2 with routing set
		    // equals the target, so KDE and the mask are also checked. From 1 with no routing, the
		    // target is 1, so KDE and the mask are also checked.
		    vars.gde_target.access().store(
		    		Data.valueOf(Type.CARD(2), vars.route_to_el2.access().load().equals(Data.valueOf(TypeDefs.BIT, /*1*/0x01)) ? /*Const(INSN8, 2)*/ 0x02 : /*Const(INSN8, 1)*/ 0x01));
		    
		    // At the target exception level, debug exceptions also need KDE set and the mask clear.
		    if (from.access().load().equals(vars.gde_target.access().load()))
		    {
		    	// This branch does not change from or gde_target, so the opposite test below
		    	// cannot also pass in the same run.
		    	vars.gde_enabled.access().store(
		    		vars.gde_enabled.access().load().equals(Data.valueOf(TypeDefs.BIT, /*1*/0x01))    &&
				    	pe.MDSCR_EL1_KDE.access().load().equals(Data.valueOf(TypeDefs.BIT, /*1*/0x01)) &&
				    	mask.access().load().equals(Data.valueOf(TypeDefs.BIT, /*0*/0x00)) ?
				    	Data.valueOf(TypeDefs.BIT, /*1*/0x01) : Data.valueOf(TypeDefs.BIT, /*0*/0x00));			    	
		    }
		    	
		    // At any other exception level, the target must be higher than the current level.
		    if (!from.access().load().equals(vars.gde_target.access().load()))
		    {
		    	// A lower source level enables generation only when the target is higher. From 0
		    	// always qualifies, and from 1 qualifies with target 2. From 2 with target 1, or
		    	// from 3, gives 0; for example, EL2 without routing cannot generate debug
		    	// exceptions.
		    	vars.gde_enabled.access().store(
		    		vars.gde_enabled.access().load().equals(Data.valueOf(TypeDefs.BIT, /*1*/0x01)) &&
				    	(from.access().load().equals(Data.valueOf(Type.CARD(2), 0x00)) ||
				    	(from.access().load().equals(Data.valueOf(Type.CARD(2), 0x01)) && vars.gde_target.access().load().equals(Data.valueOf(Type.CARD(2), 0x02)))) ?
				    	Data.valueOf(TypeDefs.BIT, /*1*/0x01) : Data.valueOf(TypeDefs.BIT, /*0*/0x00));
		    }

		    // The final gde_enabled becomes the result read by GenerateDebugExceptions.
		    vars.generateDebugExceptionsFromValue.access().store(vars.gde_enabled.access().load());
		}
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
