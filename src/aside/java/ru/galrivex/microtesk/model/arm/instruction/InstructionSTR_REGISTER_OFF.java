/*
 * Describes the STR_REGISTER_OFF instruction and builds calls to it from named arguments. The
 * static NAME, PARAMS and SITUATIONS tables go to InstructionBase through the constructor. Every
 * createCallBuilder call returns a fresh Builder bound to this instance, and its getCall gathers
 * the five arguments by name to construct an STR_REGISTER_OFF op. That op is wrapped in an
 * instruction and then in an InstructionCall together with Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.op.STR_REGISTER_OFF;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

/**
 * This class contains instruction arguments and methods to create call of "STR_REGISTER_OFF"
 * instruction. Instruction arguments can be accessed by methods from base class.
 */
public final class InstructionSTR_REGISTER_OFF extends InstructionBase 
{
	public final static String NAME = "STR_REGISTER_OFF";

	/**
	 * Set once in the static block below; class initialization completes it before the constructor
	 * hands it to InstructionBase.
	 */
	public static final ParamDecl[] PARAMS;

	public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
		_Random.INFO
		, ZeroSituation.INFO
	};
	
	static
	{
		// Unlike the pre- and post-indexed forms, offset and Ubit come before r here. Both offset
		// and r are declared with Shared.index, and the order matches the op constructor's
		// parameters in getCall.
		PARAMS = new ParamDecl[] {
			new ParamDecl("cond", Condition.INFO)
			, new ParamDecl("src1", REG.INFO)
			, new ParamDecl("offset", AddressingModeImm.INFO(Shared.index))
			, new ParamDecl("Ubit", setU.INFO)
			, new ParamDecl("r", AddressingModeImm.INFO(Shared.index))
		};
	}

	public InstructionSTR_REGISTER_OFF()
	{
		super(NAME, PARAMS, SITUATIONS);
	}

	@Override
	public IInstructionCallBuilderEx createCallBuilder()
	{
		// Each call creates a separate builder bound to this instance, so argument sets are not
		// shared between calls.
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
			IAddressingMode offset_argument = getArgument("offset");
			IAddressingMode ubit_argument = getArgument("Ubit");
			IAddressingMode r_argument = getArgument("r");
			// The values from access() on offset and r are passed, while cond, src1 and Ubit go in
			// unchanged as addressing modes. This follows the cond, src1, offset, Ubit, r order of
			// PARAMS.
			return new InstructionCall(
					Shared.__RESETTER
					, new instruction(new STR_REGISTER_OFF(cond_argument, src1_argument, offset_argument.access(), ubit_argument, r_argument.access()))
					);
		}
	}
}
