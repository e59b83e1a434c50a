/*
 * Models a byte load whose address is a base register plus or minus a second register, without
 * writeback. Both register operands are indices of type Shared.index, and action() reads GPR at
 * each; whenever either index is 15, 4 is added to that register's value before combining. The
 * four index cases, each split by Ubit direction, give eight branches that all set Shared.amode.
 * After that, when Shared.X reads 1, the byte at that address in Shared.M is zero-extended into
 * the register src1 selects.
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

public final class LDRB_REGISTER_OFF extends Operation {

	public static final String NAME = "LDRB_REGISTER_OFF";
	public static final IOperation.IInfo INFO = new Operation.Info(
			LDRB_REGISTER_OFF.class, NAME);

	private final IAddressingMode cond;
	private final IAddressingMode src1;
	/**
	 * Holds the index of the offset register, not an offset value; the constructor takes it before
	 * Ubit and the base index r, while syntax() prints the base first.
	 */
	private final Location offset;
	private final IAddressingMode Ubit;
	private final Location r;

	public LDRB_REGISTER_OFF(IAddressingMode cond, IAddressingMode src1,
			Location offset, IAddressingMode op5, Location r) {

		assert Condition.INFO.isSupported(cond);
		assert REG.INFO.isSupported(src1);
		assert Shared.index.equals(offset.getType());
		assert setU.INFO.isSupported(op5);
		assert Shared.index.equals(r.getType());

		this.cond = cond;
		this.src1 = src1;
		this.offset = offset;
		this.Ubit = op5;
		this.r = r;

	}

	@Override
	public String syntax() {
		return (String.format("LDR%sB %s, [ R%d, %sR%d ]", cond.syntax(),
				src1.syntax(), r.load().getRawData().intValue(), Ubit.syntax(),
				offset.load().getRawData().intValue()));
	}

	@Override
	public String image() {
		// The literal eight zeros fill the field between the destination image and the offset
		// register index.
		return (String.format("%s0111%s101%4s%s00000000%4s", cond.image(),
				Ubit.image(), r.load().getRawData().toBinString(),
				src1.image(), offset.load().getRawData().toBinString()));
	}

	@Override
	public void action() {

		cond.action();

		// The outer test is on the offset index and the inner one on the base index, so each
		// register gets its own +4 adjustment when it is 15.
		if ((DataEngine.intValue(offset.load())) == 15) {
			if ((DataEngine.intValue(r.load())) == 15) {
				if ((DataEngine.intValue(Ubit.access().load())) == 1) {
					Shared.amode.access().store(
							DataEngine.execute(EOperatorID.PLUS, DataEngine
									.execute(EOperatorID.PLUS, Shared.GPR
											.access(DataEngine.intValue(r.load()))
											.load(), DataEngine.valueOf(Shared.word,
											4)), DataEngine.execute(
											EOperatorID.PLUS, Shared.GPR
													.access(DataEngine
															.intValue(offset
																	.load()))
													.load(), DataEngine
													.valueOf(Shared.word, 4))));
				} else {
					// With both indices 15 and Ubit 0 the two adjusted terms are equal, so amode
					// is (GPR[15] + 4) - (GPR[15] + 4) = 0.
					Shared.amode.access().store(
							DataEngine.execute(EOperatorID.MINUS,
									DataEngine.execute(EOperatorID.PLUS,
											Shared.GPR.access(
													DataEngine.intValue(r.load()))
													.load(),
											DataEngine.valueOf(Shared.word, 4)),
									DataEngine.execute(
											EOperatorID.PLUS,
											Shared.GPR.access(
													DataEngine.intValue(offset.load()))
													.load(),
											DataEngine.valueOf(Shared.word, 4))));
				}
			} else {
				if ((DataEngine.intValue(Ubit.access().load())) == 1) {
					// Only the offset register is adjusted here: GPR[r]=0x1000 and GPR[15]=0x20
					// with Ubit 1 give 0x1000 + 0x24 = 0x1024.
					Shared.amode.access().store(
							DataEngine.execute(EOperatorID.PLUS, Shared.GPR
									.access(DataEngine.intValue(r.load()))
									.load(), DataEngine.execute(
									EOperatorID.PLUS, Shared.GPR.access(
											DataEngine.intValue(offset.load()))
											.load(), DataEngine.valueOf(
											Shared.word, 4))));
				} else {
					Shared.amode.access().store(
							DataEngine.execute(EOperatorID.MINUS,
									Shared.GPR.access(DataEngine.intValue(r.load()))
											.load(),
									DataEngine.execute(
											EOperatorID.PLUS,
											Shared.GPR.access(
													DataEngine.intValue(offset.load()))
													.load(),
											DataEngine.valueOf(Shared.word, 4))));
				}
			}
		} else {
			if ((DataEngine.intValue(r.load())) == 15) {
				if ((DataEngine.intValue(Ubit.access().load())) == 1) {
					Shared.amode.access().store(
							DataEngine.execute(EOperatorID.PLUS, DataEngine
									.execute(EOperatorID.PLUS, Shared.GPR
											.access(DataEngine.intValue(r.load()))
											.load(), DataEngine.valueOf(Shared.word,
											4)), Shared.GPR.access(
									DataEngine.intValue(offset.load())).load()));
				} else {
					Shared.amode.access().store(
							DataEngine.execute(EOperatorID.MINUS,
									DataEngine.execute(EOperatorID.PLUS,
											Shared.GPR.access(
													DataEngine.intValue(r.load()))
													.load(),
											DataEngine.valueOf(Shared.word, 4)),
									Shared.GPR.access(
											DataEngine.intValue(offset.load()))
											.load()));
				}
			} else {
				if ((DataEngine.intValue(Ubit.access().load())) == 1) {
					// Neither index is 15, so the address is the plain sum or difference:
					// GPR[r]=0x50 and GPR[offset]=0x10 give 0x60 with Ubit 1 or 0x40 with Ubit 0.
					Shared.amode.access().store(
							DataEngine.execute(EOperatorID.PLUS, Shared.GPR
									.access(DataEngine.intValue(r.load()))
									.load(), Shared.GPR.access(
									DataEngine.intValue(offset.load())).load()));
				} else {
					Shared.amode.access().store(
							DataEngine.execute(EOperatorID.MINUS,
									Shared.GPR.access(DataEngine.intValue(r.load()))
											.load(), Shared.GPR.access(
											DataEngine.intValue(offset.load()))
											.load()));
				}
			}
		}

		// The base register is never written in this form; only the destination changes, and only
		// when Shared.X reads 1.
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
