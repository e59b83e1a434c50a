/*
 * Models a byte load whose address is a base register plus or minus a 12-bit immediate, without
 * changing the base. action() computes the address into Shared.amode, picking one of four formulas
 * by whether the base index is 15 and by Ubit. Then, when Shared.X reads 1, it zero-extends the
 * byte read from Shared.M at that address into the register selected by src1.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.shared.Shared;

public final class LDRB_IMMEDIATE_OFF extends Operation {

	public static final String NAME = "LDRB_IMMEDIATE_OFF";
	public static final IOperation.IInfo INFO = new Operation.Info(
			LDRB_IMMEDIATE_OFF.class, NAME);

	private final IAddressingMode cond;
	private final IAddressingMode src1;
	private final Location r;
	/**
	 * Holds the 12-bit immediate offset; the constructor asserts its type is Shared.Bit12.
	 */
	private final Location offset;
	private final IAddressingMode Ubit;

	public LDRB_IMMEDIATE_OFF(IAddressingMode cond, IAddressingMode src1,
			Location r, Location offset, IAddressingMode op5) {

		assert Condition.INFO.isSupported(cond);
		assert REG.INFO.isSupported(src1);
		assert Shared.index.equals(r.getType());
		assert Shared.Bit12.equals(offset.getType());
		assert setU.INFO.isSupported(op5);

		this.cond = cond;
		this.src1 = src1;
		this.r = r;
		this.offset = offset;
		this.Ubit = op5;

	}

	@Override
	public String syntax() {
		return (String.format("LDR%sB %s, [ R%d, #%s%d ]", cond.syntax(),
				src1.syntax(), r.load().getRawData().intValue(), Ubit.syntax(),
				offset.load().getRawData().intValue()));
	}

	@Override
	public String image() {
		// The image concatenates the condition bits, the literal 0101, the U bit, the literal 101,
		// the base index in binary, the destination image and the offset in binary, in that order.
		return (String.format("%s0101%s101%s%s%s", cond.image(),
				Ubit.image(), r.load().getRawData().toBinString(),
				src1.image(), offset.load().getRawData().toBinString()));
	}

	@Override
	public void action() {

		cond.action();

		// When the base index is 15, 4 is added to that register's value before the offset is
		// applied: with GPR[15]=0x100 and offset 8, amode becomes 0x100 + 4 + 8 = 0x10C for Ubit
		// 1, or 0x104 - 8 = 0xFC for Ubit 0.
		if ((DataEngine.intValue(r.load())) == 15) {
			if ((DataEngine.intValue(Ubit.access().load())) == 1) {
				// The 12-bit offset is coerced to a 32-bit CARD value before it is added to the
				// register value.
				Shared.amode.access()
						.store(DataEngine
								.execute(EOperatorID.PLUS, DataEngine
										.execute(EOperatorID.PLUS, Shared.GPR
												.access(DataEngine.intValue(r
														.load())).load(),
												DataEngine.valueOf(Shared.word,
														4)), DataEngine
										.coerce(new Type(ETypeID.CARD, 32),
												offset.load())));
			} else {
				Shared.amode.access()
						.store(DataEngine
								.execute(EOperatorID.MINUS, DataEngine
										.execute(EOperatorID.PLUS, Shared.GPR
												.access(DataEngine.intValue(r
														.load())).load(),
												DataEngine.valueOf(Shared.word,
														4)), DataEngine
										.coerce(new Type(ETypeID.CARD, 32),
												offset.load())));
			}
		} else {
			if ((DataEngine.intValue(Ubit.access().load())) == 1) {
				Shared.amode
						.access()
						.store(DataEngine.execute(
								EOperatorID.PLUS,
								Shared.GPR.access(DataEngine.intValue(r.load()))
										.load(),
								DataEngine.coerce(new Type(ETypeID.CARD, 32),
										offset.load())));
			} else {
				Shared.amode
						.access()
						.store(DataEngine.execute(
								EOperatorID.MINUS,
								Shared.GPR.access(DataEngine.intValue(r.load()))
										.load(),
								DataEngine.coerce(new Type(ETypeID.CARD, 32),
										offset.load())));
			}
		}

		// The address is computed regardless of Shared.X, but the destination is written only when
		// it reads 1; the base register is never written back in this form.
		if ((DataEngine.intValue(Shared.X.access().load())) == 1) {
			Shared.temp.access().bitField(7, 0).store(
					Shared.M.access(
							DataEngine.intValue(Shared.amode.access().load()))
							.load());
			Shared.temp.access().bitField(31, 8).store(
					DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
			Shared.GPR.access(DataEngine.intValue(src1.access().load())).store(
					Shared.temp.access().load());
		}
	}
}
