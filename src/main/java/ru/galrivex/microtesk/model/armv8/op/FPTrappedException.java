/*
 * Raises a floating-point trap exception by building a syndrome word and then handing it to
 * TakeException. The syndrome starts as the value ExceptionSyndrome leaves in
 * exceptionSyndromeValue, and the element index and accumulated exception flags are then written
 * into bit fields of it. IsSecure must run before route_to_el2 is computed, because the routing
 * test reads isSecureValue. The target level passed to TakeException is the current level when
 * that level is above 1. Otherwise it is 2 when routing to EL2 applies, and 1 in every other case.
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

public final class FPTrappedException extends IsaPrimitive 
{
	/**
	 * Descriptor used to build the primitive from named arguments; the argument names and types
	 * registered here must match the keys that create looks up.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "FPTrappedException", FPTrappedException.class, null);
			addArgument("is_ase", TypeDefs.BIT);
			addArgument("element", TypeDefs.WORD);
			addArgument("accumulated_exceptions", TypeDefs.BYTE);
		}
		
		/**
		 * Each argument is cast to Immediate, so a caller must supply Immediate values under all
		 * three names.
		 */
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final Immediate is_ase = (Immediate) getArgument("is_ase", args);
			final Immediate element = (Immediate) getArgument("element", args);
			final Immediate accumulated_exceptions = (Immediate) getArgument("accumulated_exceptions", args);
			
			return new FPTrappedException(is_ase, element, accumulated_exceptions);
		}
	}
	
	/**
	 * Shared descriptor through which the model finds and instantiates this operation by name.
	 */
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	public final Immediate is_ase;
	public final Immediate element;
	public final Immediate accumulated_exceptions;
	
	public FPTrappedException(Immediate is_ase, Immediate element, Immediate accumulated_exceptions)
	{
		// Marks the operation as internal, so it is only invoked from other primitives such as the
		// ones in this package.
		modifier = Primitive.Modifier.INTERNAL;

		this.is_ase = is_ase;
		this.element = element;
		this.accumulated_exceptions = accumulated_exceptions;

		addArgument("is_ase", this.is_ase);
		addArgument("element", this.element);
		addArgument("accumulated_exceptions", this.accumulated_exceptions);
	}

	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		final PE pe = (PE)procElem;
		final TempVars vars = (TempVars)tempVars;
		
		{
			// ExceptionSyndrome runs first so that exceptionSyndromeValue holds a fresh syndrome
			// for the fixed exception code before it is copied.
			final ExceptionSyndrome ex = new ExceptionSyndrome(new Immediate(Data.valueOf(TypeDefs.Exception, 0x12)));
			ex.execute(pe, vars);
		}
		// The whole syndrome is copied first; the stores below then overwrite only their own bit
		// ranges, and every other bit keeps the copied value.
		vars.exception_to_raise.access().store(vars.exceptionSyndromeValue.access().load());
		
		// Bit 28 is forced to 1 whatever the base syndrome held.
		vars.exception_to_raise.access().bitField(28, 28).store(Data.valueOf(Type.CARD(1), 0x01));
		// The element index is recorded only when is_ase is 1; for example, element 5 puts 0b101
		// into bits 15..13. Otherwise those bits keep their value from the base syndrome.
		if (is_ase.access().load().equals(Data.valueOf(TypeDefs.BIT, /*1*/0x01))) {
			vars.exception_to_raise.access().bitField(15, 13).store(element.access().bitField(2, 0).load());
		}

		// Bit 7 of the flags moves to bit 12 and bits 4..0 move to bits 9..5. For example, flags
		// 0x81 set bit 12 and bit 5.
		vars.exception_to_raise.access().bitField(12, 12).store(accumulated_exceptions.access().bitField(7, 7).load());
		vars.exception_to_raise.access().bitField(9, 5).store(accumulated_exceptions.access().bitField(4, 0).load());

		{
			final IsSecure in = new IsSecure();
			in.execute(pe, vars);
		}

		// Routing to EL2 needs all three conditions: EL2 present, a non-secure state
		// (isSecureValue 0), and HCR_EL2.TGE set.
		vars.route_to_el2.access().store(
			pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, /*1*/0x01)) && 
			vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, /*0*/0x00)) && 
			pe.HCR_EL2_TGE.access().load().equals(Data.valueOf(TypeDefs.BIT, /*1*/0x01)) ?
				Data.valueOf(TypeDefs.BIT, /*1*/0x01) : Data.valueOf(TypeDefs.BIT, /*0*/0x00)
		);

		// The return address is the current PC, and the vector offset is fixed at zero for this
		// exception.
		vars.preferred_exception_return.access().store(pe.PC.access().load());
		vars.vect_offset.access().store(Data.valueOf(TypeDefs.DWORD, /*Const(INSN64, 0)*/ 0x00));
		
		// From EL2 or EL3 the exception is taken at the current level. For example, PSTATE_EL 3
		// passes 3 to TakeException, and route_to_el2 is not consulted.
		if (pe.PSTATE_EL.access().load().compareTo(Data.valueOf(Type.CARD(2), /*Const(INSN8, 1)*/ 0x01)) > 0)
		{
			final TakeException take = new TakeException(
				new Immediate(pe.PSTATE_EL.access()), 
				new Immediate(vars.exception_to_raise.access()), 
				new Immediate(vars.preferred_exception_return.access()), 
				new Immediate(vars.vect_offset.access()));
			take.execute(pe, vars);
		}
		else if (!vars.route_to_el2.access().load().equals(Data.valueOf(TypeDefs.BIT, /*0*/0x00)))
		{
			// Reached from EL0 or EL1 when route_to_el2 is nonzero, so the target level is 2.
			final TakeException take = new TakeException(
				new Immediate(Data.valueOf(Type.CARD(2), /*Const(INSN8, 2)*/ 0x02)), 
				new Immediate(vars.exception_to_raise.access()), 
				new Immediate(vars.preferred_exception_return.access()), 
				new Immediate(vars.vect_offset.access()));
			take.execute(pe, vars);
		}
		else 
		{
			// Reached from EL0 or EL1 without routing, so the target level is 1; for example, a
			// trap at EL0 with TGE clear is taken at EL1.
			final TakeException take = new TakeException(
					new Immediate(Data.valueOf(Type.CARD(2), /*Const(INSN8, 1)*/ 0x01)), 
					new Immediate(vars.exception_to_raise.access()), 
					new Immediate(vars.preferred_exception_return.access()), 
					new Immediate(vars.vect_offset.access()));
			take.execute(pe, vars);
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
