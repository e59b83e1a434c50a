/*
 * Models an addressing mode with one register-index parameter r that yields register r rotated
 * right by one through the carry bit. syntax() and image() render the register number as assembly
 * text and as an encoding string. action() records the bit shifted out, and access() builds the
 * rotated value. The static descriptors PARAMS, DECLS, FACTORY and INFO let the framework create
 * instances from an argument map.
 */
package ru.galrivex.microtesk.model.arm.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.shared.Shared;

public final class RRX extends AddressingMode {
	public static final String NAME = "RRX";

	public static final ParamDecl[] PARAMS = new ParamDecl[] {
			new ParamDecl("r", Shared.index) };

	public static final IFactory FACTORY = new IFactory() {
		@Override
		public IAddressingMode create(final Map<String, Data> args) {
			return new RRX(args);
		}
	};

	/**
	 * Built from PARAMS, so PARAMS must stay above it, because Java runs static initializers in
	 * textual order.
	 */
	public static final Map<String, Type> DECLS = createDeclarations(PARAMS);

	/**
	 * Must follow FACTORY and DECLS, which it captures; placed above them it would receive null.
	 */
	public static final IInfo INFO = new Info(RRX.class, NAME, FACTORY, DECLS);

	private final Location r;

	public RRX(final Map<String, Data> args) {
		// Reads argument r from args, checked against the types declared in DECLS.
		this.r = getArgument("r", DECLS, args);
	}

	@Override
	public String syntax() {
		return String.format("R%d , RRX ", r.load().getRawData().intValue());
	}

	@Override
	public String image() {
		return String.format("00000110%4s", r.load()
				.getRawData().toBinString());
	}

	@Override
	public void action() {
		// Bit 0 of register r is the bit the rotation pushes out; for R2 = 5 it stores 1.
		Shared.shifter_carry_out.access().store(
				Shared.GPR.access(DataEngine.intValue(r.load())).bitField(0, 0).load());
	}

	/**
	 * With CPSR bit 29 = 1 and R2 = 0x00000005, the result is 0x80000000 | 0x00000002 =
	 * 0x80000002. The 1-bit field is first coerced to a 32-bit CARD so the shift by 31 has room to
	 * place it at bit 31.
	 */
	@Override
	public Location access() {
		// Carry flag shifted into bit 31, register shifted right by one (PC is read with offset 4)
		return new Location(DataEngine.intValue(r
				.load()) == 15 ? DataEngine.execute(
				EOperatorID.BIT_OR,
				DataEngine.execute(
						EOperatorID.L_SHIFT,
						DataEngine.coerce(new Type(ETypeID.CARD, 32),
								Shared.CPSR.access().bitField(29, 29).load()),
						DataEngine.valueOf(new Type(ETypeID.CARD, 32), 31)),
				DataEngine.execute(
						EOperatorID.R_SHIFT,
						DataEngine.execute(
								EOperatorID.PLUS,
								Shared.GPR.access(DataEngine.intValue(r.load())).load(),
								DataEngine.valueOf(Shared.word, 4)),
						DataEngine.valueOf(Shared.word, 1)))
				: DataEngine.execute(
						EOperatorID.BIT_OR,
						DataEngine.execute(
								EOperatorID.L_SHIFT,
								DataEngine.coerce(new Type(ETypeID.CARD, 32), Shared.CPSR
										.access().bitField(29, 29).load()),
								DataEngine.valueOf(new Type(ETypeID.CARD, 32), 31)),
						DataEngine.execute(EOperatorID.R_SHIFT,
								Shared.GPR.access(DataEngine.intValue(r.load())).load(),
								DataEngine.valueOf(Shared.word, 1))));
	}
}
