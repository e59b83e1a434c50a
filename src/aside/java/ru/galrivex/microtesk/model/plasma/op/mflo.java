/*
 * Models an operation that copies the shared LO register into general register rd, with a "#root"
 * shortcut that returns it wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class mflo extends Operation {
  /**
   * Declares the single argument rd of mode R, and create pulls it from the map by that same name.
   */
  private final static class Info extends Operation.InfoAndRule {
    Info() {
      super(
        mflo.class,
        "mflo",
        (new ArgumentDecls())
        .add("rd", R.INFO),
        (new Operation.Shortcuts())
        .addShortcut(
          new Info_instruction(),
          "#root"));
    }

    public Operation create(Map<String, Primitive> args) {
      final R rd = getArgument("rd", args);
      return new mflo(rd);
    }
  }

  /**
   * Shortcut form: it takes the same argument, but create wraps the new mflo in an instruction.
   */
  private final static class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(
        instruction.class,
        "mflo",
        (new ArgumentDecls())
        .add("rd", R.INFO));
    }

    public Operation create(Map<String, Primitive> args) {
      final R rd = getArgument("rd", args);
      return new instruction((Operation)new mflo(rd));
    }
  }

  public final static Operation.IInfo INFO = new Info();

  public final R rd;

  public mflo(R rd) {
    assert R.INFO.isSupported(rd);

    this.rd = rd;
  }

  public String syntax() {
    return String.format("mflo %s", rd.syntax());
  }

  public String image() {
    // 16 fixed zeros, rd's image in a field at least five wide, then 11 fixed bits: 32 characters
    // when rd's image is exactly five.
    return String.format("0000000000000000%5s00000010010", rd.image());
  }

  public void action() {
    // There is no init step here, so syntax, image and action use rd as given.
    rd.access().store(Shared.LO.access().load());
  }
};
