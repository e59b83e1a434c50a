/*
 * Models an operation that copies the value held by the C0_R operand rd into general register rt.
 * Info declares the two arguments and attaches a "#root" shortcut through Info_instruction, which
 * builds the same mfc0 wrapped in an instruction. syntax, image and action each call init first,
 * so rd.execute() always runs before an operand is printed, encoded or read.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.C0_R;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class mfc0 extends Operation {
  private final static class Info extends Operation.InfoAndRule {
    Info() {
      super(
        mfc0.class,
        "mfc0",
        (new ArgumentDecls())
        .add("rt", R.INFO)
        .add("rd", C0_R.INFO),
        (new Operation.Shortcuts())
        .addShortcut(
          new Info_instruction(),
          "#root"));
    }

    /**
     * Arguments are fetched by the names declared in the constructor above, so the strings must
     * stay in step with those declarations.
     */
    public Operation create(Map<String, Primitive> args) {
      final R rt = getArgument("rt", args);
      final C0_R rd = getArgument("rd", args);
      return new mfc0(rt, rd);
    }
  }

  private final static class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(
        instruction.class,
        "mfc0",
        (new ArgumentDecls())
        .add("rt", R.INFO)
        .add("rd", C0_R.INFO));
    }

    public Operation create(Map<String, Primitive> args) {
      final R rt = getArgument("rt", args);
      final C0_R rd = getArgument("rd", args);
      return new instruction((Operation)new mfc0(rt, rd));
    }
  }

  public final static Operation.IInfo INFO = new Info();

  public final R rt;
  public final C0_R rd;

  public mfc0(R rt, C0_R rd) {
    assert R.INFO.isSupported(rt);
    assert C0_R.INFO.isSupported(rd);

    this.rt = rt;
    this.rd = rd;
  }

  /**
   * Runs rd's own execute step; image reads the register number and select from Shared.c0_r_number
   * and Shared.c0_r_sel rather than from rd, so it depends on this call coming first.
   */
  public void init() {
    {
      rd.execute();
    }
  }

  public String syntax() {
    init();
    return String.format("mfc0 %s, %s", rt.syntax(), rd.syntax());
  }

  public String image() {
    init();
    // 11 fixed bits, rt in a five-wide field, c0_r_number in a five-wide field, 8 zeros and
    // c0_r_sel in a three-wide field make 32 characters; %5s and %3s pad shorter text with spaces
    // and never truncate longer text.
    return String.format("01000000000%5s%5s00000000%3s", rt.image(), Shared.c0_r_number.access().load().toString(), Shared.c0_r_sel.access().load().toString());
  }

  public void action() {
    init();

    rt.access().store(rd.access().load());
  }
};
