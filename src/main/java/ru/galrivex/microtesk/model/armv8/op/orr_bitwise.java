/*
 * Models the 64-bit register-form ORR. Three REG registers and the raw shift and imm6 fields are
 * recorded at construction, then turned into assembly text, an encoding bit string or execution
 * through bitwise_op. init writes no temporaries, so all three paths depend only on the stored
 * fields. Behaviour differs from eor_bitwise only in the mnemonic, the fixed bits 0101010 in
 * image, and the first constant passed to bitwise_op, which is 1 here and 2 there.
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
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Primitive OP implementation.
 * Argument list: rd,  rn,  rm,  shift,  imm6
 */

@SuppressWarnings("unused")
public final class orr_bitwise extends IsaPrimitive
{
	/**
	 * Describes orr_bitwise to the model: the argument names, their order and their types.
	 * create casts each argument back to the type registered here.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(
				IsaPrimitiveKind.OP,
				"orr_bitwise", orr_bitwise.class, 
				null
			);

			addArgument("rd", REG.INFO);
			addArgument("rn", REG.INFO);
			addArgument("rm", REG.INFO);
			addArgument("shift", Type.CARD(2));
			addArgument("imm6", Type.CARD(6));			

			// Attaches the instruction-wrapping factory under "#root", so at that level the op is
			// built already inside an instruction.
			addShortcut(
				new Info_instruction(),
				new String[] {
				"#root"
				}
			);
		}
		
		/**
		 * Fetches each argument by the name declared above and casts it to the registered kind. An
		 * argument of another class makes the cast throw ClassCastException.
		 */
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final REG rd = (REG) getArgument("rd", args);
			final REG rn = (REG) getArgument("rn", args);
			final REG rm = (REG) getArgument("rm", args);
			final Immediate shift = (Immediate) getArgument("shift", args);
			final Immediate imm6 = (Immediate) getArgument("imm6", args);
			
			return new orr_bitwise(rd, rn, rm, shift, imm6);
		}
	}
	
	/**
	 * Duplicates Info's argument list, which must be kept in step by hand. It reports
	 * instruction.class and wraps the new orr_bitwise in an instruction.
	 */
	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(
				IsaPrimitiveKind.OP,
				"orr_bitwise", instruction.class, 
				null
			);

			addArgument("rd", REG.INFO);
			addArgument("rn", REG.INFO);
			addArgument("rm", REG.INFO);
			addArgument("shift", Type.CARD(2));
			addArgument("imm6", Type.CARD(6));			
		}
		
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final REG rd = (REG) getArgument("rd", args);
			final REG rn = (REG) getArgument("rn", args);
			final REG rm = (REG) getArgument("rm", args);
			final Immediate shift = (Immediate) getArgument("shift", args);
			final Immediate imm6 = (Immediate) getArgument("imm6", args);
			
			return new instruction(new orr_bitwise(rd, rn, rm, shift, imm6));
		}
	}

	/**
	 * Built when the class loads; Info's constructor also builds the shortcut factory at that
	 * time.
	 */
	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final REG rd;
    public final REG rn;
    public final REG rm;
	public final Immediate shift;
	public final Immediate imm6;

	/**
	 * Each operand is kept as a typed field for the methods below and registered on the base class
	 * under the same name the factories use.
	 */
	public orr_bitwise(REG rd, REG rn, REG rm, Immediate shift, Immediate imm6) {
		modifier = Primitive.Modifier.NORMAL;
		this.rd = rd;
	    this.rn = rn;
	    this.rm = rm;
		this.shift = shift;
		this.imm6 = imm6;
		
		this.addArgument("rd", rd);
		this.addArgument("rn", rn);
		this.addArgument("rm", rm);
		this.addArgument("shift", shift);
		this.addArgument("imm6", imm6);
	}

	/**
	 * Only casts tv. Nothing is stored, so the init calls that start syntax, image and action have
	 * no effect.
	 */
	@Override
	public void init(final TemporaryVariables tv)
	{
	  final PE pe = null;
	  final TempVars v = (TempVars) tv;

	}

  public String syntax(final TemporaryVariables tv)
  {
	  final PE pe = null;
	  final TempVars v = (TempVars) tv;
	  init(v);

	  // bitwise_syntax takes shift before imm6, the constructor order, unlike the bitwise_op call
	  // in action.
	  return String.format(
			 "orr %s, %s, %s, %s",
			 rd.text(v),
			 rn.text(v),
			 rm.text(v),
			 new bitwise_syntax(shift, imm6).text(v));
  }

	@Override
  public String image(final TemporaryVariables tv)
  {
	  final PE pe = null;
	  final TempVars v = (TempVars) tv;
	  init(v);

	  // Builds the 32-bit encoding as a bit string of 1 + 7 + 2 + 1 + 5 + 6 + 5 + 5 = 32 bits. The
	  // leading bit is fixed at 1, and a fixed 0 sits between the shift field and rm.
	  return String.format(
			"%s0101010%2s0%5s%6s%5s%5s",
	        Data.valueOf(TypeDefs.BIT, 1).toString(),
	        shift.access().load().toString(),
	        rm.image(v),
	        imm6.access().load().toString(),
	        rn.image(v),
	        rd.image(v));
  }

	public void action(final ProcessingElement p, final TemporaryVariables tv)
	{
		final PE pe = (PE) p;
		final TempVars v = (TempVars) tv;
		init(v);

		// bitwise_op takes imm6 before shift, the reverse of this constructor's order. Both are
		// Immediate, so swapping them would still compile. The last three arguments are constants
		// fixed for this operation.
		new bitwise_op(
			  rd,
        rn,
        rm,
        imm6,
        shift,
        new Immediate(Data.valueOf(Type.CARD(2), 1)),
        new Immediate(Data.valueOf(TypeDefs.BIT, 0)),
        new Immediate(Data.valueOf(TypeDefs.BIT, 0))
			).execute(pe, v);
	}

	/**
	 * Empty: nothing is decoded into the temporaries for this op.
	 */
	public void decode(final TemporaryVariables tv)
	{
	  final PE pe = null;
	  final TempVars v = (TempVars) tv;

	}
}
