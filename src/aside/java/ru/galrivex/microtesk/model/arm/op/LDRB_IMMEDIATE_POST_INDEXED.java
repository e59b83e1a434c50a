/*
 * Models a post-indexed byte load with a 12-bit immediate offset. action() copies the base
 * register's value into Shared.amode. When Shared.X reads 1, it then writes the base back as that
 * value plus or minus the offset according to Ubit. Finally it loads from Shared.M at the copied
 * address into the low byte of the register selected by src1, clearing its upper 24 bits.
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

public final class LDRB_IMMEDIATE_POST_INDEXED extends Operation {

	public static final String NAME = "LDRB_IMMEDIATE_POST_INDEXED";
	public static final IOperation.IInfo INFO = new Operation.Info(
			LDRB_IMMEDIATE_POST_INDEXED.class, NAME);

	private final IAddressingMode cond;
	private final IAddressingMode src1;
	private final Location r;
	private final Location offset;
	private final IAddressingMode Ubit;

	public LDRB_IMMEDIATE_POST_INDEXED(IAddressingMode cond,
			IAddressingMode src1, Location r, Location offset,
			IAddressingMode op5) {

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
		// The assembly form puts the offset outside the brackets, and Ubit's syntax is printed
		// directly before the offset number.
		return (String.format("LDR%sB %s, [ R%d ], #%s%d", cond.syntax(),
				src1.syntax(), r.load().getRawData().intValue(), Ubit.syntax(),
				offset.load().getRawData().intValue()));
	}

	@Override
	public String image() {
		return (String.format("%s0100%s101%s%s%s", cond.image(),
				Ubit.image(), r.load().getRawData().toBinString(),
				src1.image(), offset.load().getRawData().toBinString()));
	}

	@Override
	public void action() {
		cond.action();

		// Copying the base first makes the load use the unmodified base: GPR[r]=0x200, Ubit 0 and
		// offset 4 read from 0x200 and leave GPR[r] at 0x1FC.
		Shared.amode.access().store(
				Shared.GPR.access(DataEngine.intValue(r.load())).load());

		if ((DataEngine.intValue(Shared.X.access().load())) == 1) {
			if ((DataEngine.intValue(Ubit.access().load())) == 1) {
				Shared.GPR
						.access(DataEngine.intValue(r.load()))
						.store(DataEngine
								.execute(EOperatorID.PLUS, Shared.GPR
										.access(DataEngine.intValue(r.load()))
										.load(), DataEngine
										.coerce(new Type(ETypeID.CARD, 32),
												offset.load())));
			} else {
				Shared.GPR
						.access(DataEngine.intValue(r.load()))
						.store(DataEngine
								.execute(EOperatorID.MINUS, Shared.GPR
										.access(DataEngine.intValue(r.load()))
										.load(), DataEngine
										.coerce(new Type(ETypeID.CARD, 32),
												offset.load())));
			}
		}

		if ((DataEngine.intValue(Shared.X.access().load())) == 1) {
			Shared.temp.access().bitField(7, 0).store(
					Shared.M.access(
							DataEngine.intValue(Shared.amode.access().load()))
							.load());
			Shared.temp.access().bitField(31, 8).store(
					DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
			// The destination is written after the base update, so when src1 and r select the same
			// register the loaded byte is the final value.
			Shared.GPR.access(DataEngine.intValue(src1.access().load())).store(
					Shared.temp.access().load());

		}
	}
}
