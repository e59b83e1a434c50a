/*
 * Models a byte load with post-indexed, register-scaled addressing. action() first copies the base
 * register's current value into Shared.amode. When Shared.X reads 1, it then moves GPR[r] up or
 * down by the value of the shift mode, with Ubit choosing the direction. Finally it loads from
 * Shared.M at the copied address into the low byte of Shared.temp, zero-fills temp's upper bits
 * and copies temp into the register that src1 selects. syntax() and image() read the same operands
 * to build the assembly text and the bit string.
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
import ru.galrivex.microtesk.model.arm.mode.REGISTER_SHIFT_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.shared.Shared;

public final class LDRBT_SCALED_REGISTER_POST_INDEXED extends Operation {

	public static final String NAME = "LDRBT_SCALED_REGISTER_POST_INDEXED";
	public static final IOperation.IInfo INFO = new Operation.Info(
			LDRBT_SCALED_REGISTER_POST_INDEXED.class, NAME);

	private final IAddressingMode cond;
	private final IAddressingMode src1;
	/**
	 * Holds the index of the base register; it is read with load() at each use, so syntax, image
	 * and action all see the location's current contents.
	 */
	private final Location r;
	private final IAddressingMode shift;
	private final IAddressingMode Ubit;

	public LDRBT_SCALED_REGISTER_POST_INDEXED(IAddressingMode cond,
			IAddressingMode src1, Location r, IAddressingMode shift,
			IAddressingMode op5) {

		assert Condition.INFO.isSupported(cond);
		assert REG.INFO.isSupported(src1);
		assert Shared.index.equals(r.getType());
		assert REGISTER_SHIFT_IMMEDIATE.INFO.isSupported(shift);
		assert setU.INFO.isSupported(op5);

		this.cond = cond;
		this.src1 = src1;
		this.r = r;
		this.shift = shift;
		this.Ubit = op5;
	}

	@Override
	public String syntax() {
		return (String.format("LDR%sBT %s, [ R%d ], %s%s ", cond.syntax(),
				src1.syntax(), r.load().getRawData().intValue(), Ubit
						.syntax(), shift.syntax()));
	}

	@Override
	public String image() {
		return (String.format("%s0110%s111%s%s%s", cond.image(), Ubit
				.image(), r.load().getRawData().toBinString(), src1.image(),
				shift.image()));
	}

	@Override
	public void action() {
		cond.action();
		// amode is set before the base is changed, so the load below uses the old base: with
		// GPR[r]=0x100, Ubit 1 and a shift value of 8, the byte comes from 0x100 and GPR[r] ends
		// as 0x108.
		Shared.amode.access().store(
				Shared.GPR.access(DataEngine.intValue(r.load())).load());

		if ((DataEngine.intValue(Shared.X.access().load())) == 1) {
			if ((DataEngine.intValue(Ubit.access().load())) == 1) {
				Shared.GPR.access(DataEngine.intValue(r.load())).store(
						DataEngine.execute(
								EOperatorID.PLUS,
								(Shared.GPR.access(DataEngine.intValue(r
										.load())).load()), shift.access()
										.load()));
			} else {
				Shared.GPR.access(DataEngine.intValue(r.load())).store(
						DataEngine.execute(
								EOperatorID.MINUS,
								(Shared.GPR.access(DataEngine.intValue(r
										.load())).load()), shift.access()
										.load()));
			}
		}

		if ((DataEngine.intValue(Shared.X.access().load())) == 1) {
			// Only bits 7..0 of temp take the loaded value and bits 31..8 are set to zero, so a
			// byte 0xAB leaves 0x000000AB in the destination register. Since src1 is written after
			// the base update, if both name the same register the loaded value is what remains.
			Shared.temp.access().bitField(7, 0).store(
					Shared.M.access(
							DataEngine.intValue(Shared.amode.access().load()))
							.load());
			Shared.temp.access().bitField(31, 8).store(
					DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
			Shared.GPR.access(DataEngine.intValue(src1.access().load())).store(
					Shared.temp.access().load());

			Shared.GPR.access(DataEngine.intValue(r.load())).store(
					Shared.GPR.access(DataEngine.intValue(r.load())).load());

		}
	}
}
