/*
 * Describes the STR_IMMEDIATE_PRE_INDEXED instruction to the model framework and turns named
 * arguments into a call that can be run. Static tables hold the name, five parameter declarations
 * and two situations, and the constructor passes all three to InstructionBase. Each
 * createCallBuilder call returns a new inner Builder tied to this instance. Once arguments are set
 * on it, getCall reads them by name, builds an STR_IMMEDIATE_PRE_INDEXED op, wraps it in an
 * instruction and pairs that with Shared.__RESETTER in an InstructionCall.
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
import ru.galrivex.microtesk.model.arm.op.STR_IMMEDIATE_PRE_INDEXED;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

/**
 * This class contains instruction arguments and methods to create call of "STR_IMMEDIATE_PRE_INDEXED"
 * instruction. Instruction arguments can be accessed by methods from base class.
 */
public final class InstructionSTR_IMMEDIATE_PRE_INDEXED extends InstructionBase 
{
	public final static String NAME = "STR_IMMEDIATE_PRE_INDEXED";

	/**
	 * Final but assigned in the static block below rather than inline, so it must be set there
	 * exactly once; class initialization finishes it before any constructor or Builder reads it.
	 */
	public static final ParamDecl[] PARAMS;

	/**
	 * Situations offered for this instruction, in listed order: the _Random one and the built-in
	 * zero situation.
	 */
	public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
		_Random.INFO
		, ZeroSituation.INFO
	};
	
	static
	{
		// Declaration order matches the argument order of the STR_IMMEDIATE_PRE_INDEXED
		// constructor in getCall. Here offset is declared with Shared.Bit12, while r uses
		// Shared.index.
		PARAMS = new ParamDecl[] {
			new ParamDecl("cond", Condition.INFO)
			, new ParamDecl("src1", REG.INFO)
			, new ParamDecl("r", AddressingModeImm.INFO(Shared.index))
			, new ParamDecl("offset", AddressingModeImm.INFO(Shared.Bit12))
			, new ParamDecl("Ubit", setU.INFO)
		};
	}

	public InstructionSTR_IMMEDIATE_PRE_INDEXED()
	{
		super(NAME, PARAMS, SITUATIONS);
	}

	@Override
	public IInstructionCallBuilderEx createCallBuilder()
	{
		// The qualified form makes the inner Builder capture this instance, and each call yields a
		// separate builder with its own argument set.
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
			IAddressingMode offset_argument = getArgument("offset");
			IAddressingMode ubit_argument = getArgument("Ubit");
			// Arguments are fetched by name, so PARAMS order does not drive lookup. r and offset
			// go through access() first, while cond, src1 and Ubit are passed as addressing-mode
			// objects.
			return new InstructionCall(
					Shared.__RESETTER
					, new instruction(new STR_IMMEDIATE_PRE_INDEXED(cond_argument, src1_argument, r_argument.access(), offset_argument.access(), ubit_argument))
					);
		}
	}
}
