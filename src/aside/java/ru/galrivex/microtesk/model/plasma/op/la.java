/*
 * Defines la, which loads a WORD address into rd by running a lui of the address's bits 16..31 and
 * then an ori of bits 0..15. Its Info registers no "#root" shortcut, so la is only created as a
 * plain operation.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.R;

@SuppressWarnings("serial")
public final class la extends Operation {
  private static final class Info extends InfoAndRule {
    Info() {
      super(la.class, "la", new ArgumentDecls().add("rd", R.INFO).add("addr", Shared.WORD));
    }

    @Override
    public Operation create(Map<String,Primitive> args) {
      final R rd = getArgument("rd", args);
      final Immediate addr = getArgument("addr", args);
      return new la(rd, addr);
    }
  }

  public static final IInfo INFO = new Info();

  public final R rd;
  public final Immediate addr;

  public la(R rd, Immediate addr) {
    assert R.INFO.isSupported(rd);
    assert Shared.WORD.equals(addr.getType());
    this.rd = rd;
    this.addr = addr;
  }

  @Override
  public String syntax() {
    return String.format("la %s, <label>%d", rd.syntax(), addr.access().load().bigIntegerValue());
  }

  @Override
  public String image() {
    // Encoded as lui of the upper half followed by ori of the lower half
    return String.format("%s%s",
        new lui(rd, new Immediate(addr.access().bitField(16, 31))).image(),
        new ori(rd, rd, new Immediate(addr.access().bitField(0, 15))).image());
  }

  /**
   * lui runs first, so rd already holds the upper half, with its low 16 bits zero, when ori, which
   * is passed rd twice, executes. For address 0x00401020, lui stores 0x00400000 and ori is given
   * 0x1020.
   */
  public void action() {
    new instruction(new lui(rd, new Immediate(addr.access().bitField(16, 31)))).execute();
    new instruction(new ori(rd, rd, new Immediate(addr.access().bitField(0, 15)))).execute();
  }
}
