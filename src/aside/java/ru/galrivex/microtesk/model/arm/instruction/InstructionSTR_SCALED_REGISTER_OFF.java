/*
 * Describes the STR_SCALED_REGISTER_OFF instruction and builds calls to it from named arguments.
 * Static NAME, PARAMS and SITUATIONS are given to InstructionBase in the constructor.
 * createCallBuilder returns a fresh inner Builder each time. Its getCall gathers cond, src1, r,
 * shift and Ubit by name, constructs an STR_SCALED_REGISTER_OFF op, wraps it in an instruction and
 * pairs it with Shared.__RESETTER in an InstructionCall. Unlike the register and immediate forms,
 * a shift mode takes the place of an offset immediate.
 */
package ru.galrivex.microtesk.model.arm.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingModeImm;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.REGISTER_SHIFT_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.op.STR_SCALED_REGISTER_OFF;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

/**
 * This class contains instruction arguments and methods to create call of "STR_SCALED_REGISTER_OFF"
 * instruction. Instruction arguments can be accessed by methods from base class.
 */
public final class InstructionSTR_SCALED_REGISTER_OFF extends InstructionBase 
{
	public final static String NAME = "STR_SCALED_REGISTER_OFF";

	/**
	 * Assigned exactly once in the static block below, before any instance can be created.
	 */
	public static final ParamDecl[] PARAMS;

	/**
	 * Situations listed for this instruction: the _Random one and the built-in zero situation.
	 */
	public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
		_Random.INFO
		, ZeroSituation.INFO
	};
	
	static
	{
		// Only r is an immediate here; shift is declared with the REGISTER_SHIFT_IMMEDIATE mode.
		// The order matches the op constructor's parameters in getCall.
		PARAMS = new ParamDecl[] {
			new ParamDecl("cond", Condition.INFO)
			, new ParamDecl("src1", REG.INFO)
			, new ParamDecl("r", AddressingModeImm.INFO(Shared.index))
			, new ParamDecl("shift", REGISTER_SHIFT_IMMEDIATE.INFO)
			, new ParamDecl("Ubit", setU.INFO)
		};
	}

	public InstructionSTR_SCALED_REGISTER_OFF()
	{
		super(NAME, PARAMS, SITUATIONS);
	}

	@Override
	public IInstructionCallBuilderEx createCallBuilder()
	{
		// Each call yields a separate Builder bound to this instance, with its own argument set.
		return this.new Builder();
	}

	private final class Builder extends CallBuilderBase
	{
		public Builder()
		{
			super(PARAMS);
		}

		@Override
		public IInstructionCall getCall() throws ConfigurationException
		{
			IAddressingMode cond_argument = getArgument("cond");
			IAddressingMode src1_argument = getArgument("src1");
			IAddressingMode r_argument = getArgument("r");
			IAddressingMode shift_argument = getArgument("shift");
			IAddressingMode ubit_argument = getArgument("Ubit");
			// Only r is converted with access(). shift, like cond, src1 and Ubit, is passed as an
			// addressing-mode object, since it is a mode rather than an immediate.
			return new InstructionCall(
					Shared.__RESETTER
					, new instruction(new STR_SCALED_REGISTER_OFF(cond_argument, src1_argument, r_argument.access(), shift_argument, ubit_argument))
					);
		}
	}
}
