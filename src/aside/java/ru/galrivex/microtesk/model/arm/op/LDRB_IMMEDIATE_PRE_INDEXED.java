/*
 * Models a pre-indexed byte load with a 12-bit immediate offset and base writeback. action()
 * stores the base plus or minus the offset into Shared.amode according to Ubit. When Shared.X
 * reads 1, it then recomputes the same sum into the base register and loads from Shared.M at amode
 * into the low byte of the register src1 selects, zeroing its upper bits. No 4 is added when the
 * base index is 15.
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

public final class LDRB_IMMEDIATE_PRE_INDEXED extends Operation {

	public static final String NAME = "LDRB_IMMEDIATE_PRE_INDEXED";
	public static final IOperation.IInfo INFO = new Operation.Info(
			LDRB_IMMEDIATE_PRE_INDEXED.class, NAME);

	private final IAddressingMode cond;
	private final IAddressingMode src1;
	private final Location r;
	private final Location offset;
	private final IAddressingMode Ubit;

	public LDRB_IMMEDIATE_PRE_INDEXED(IAddressingMode cond,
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
		return (String.format("LDR%sB %s, [ R%d, #%s%d ]!", cond.syntax(),
				src1.syntax(), r.load().getRawData().intValue(), Ubit.syntax(),
				offset.load().getRawData().intValue()));
	}

	@Override
	public String image() {
		// %4s and %12s set minimum field widths of 4 and 12 characters for the base index and
		// offset bit strings.
		return (String.format("%s0101%s111%4s%s%12s", cond.image(),
				Ubit.image(), r.load().getRawData().toBinString(),
				src1.image(), offset.load().getRawData().toBinString()));
	}

	@Override
	public void action() {
		cond.action();

		// With GPR[r]=0x300, Ubit 1 and offset 16, amode becomes 0x310, and on writeback GPR[r]
		// also becomes 0x310.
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

		if ((DataEngine.intValue(Shared.X.access().load())) == 1) {

			// The writeback reads GPR[r] again, which is still unchanged at this point, so it
			// yields the same value already stored in amode.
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
			// Because the base is updated before this write, a destination equal to the base ends
			// up holding the loaded byte.
			Shared.GPR.access(DataEngine.intValue(src1.access().load())).store(
					Shared.temp.access().load());
		}
	}
}
