/*
 * Models the JNA conditional near jump: when CF or ZF is 1, action adds the sign-extended rel byte
 * to IP, and instr_size grows by 2 on every execution, taken or not. Factories build it from a
 * named-argument map, either bare or wrapped in x86, and syntax and image render rel as text and
 * as bits.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JNA extends Operation {
  public static final IInfo INFO = new Info();
  public final Immediate rel;

  /**
   * Registers Info_x86 as a shortcut under "#root", so the same mnemonic can also be produced
   * already wrapped in x86.
   */
  private static final class Info extends InfoAndRule {
    Info() {
      super(
          JNA.class,
          "JNA",
          new ArgumentDecls().add("rel", TypeDefs.SBYTE),
          new Shortcuts().addShortcut(new Info_x86(), "#root")
          );
    }
    @Override
    public Operation create(Map<String, Primitive> args) {
      final Immediate rel = getArgument("rel", args);
      return new JNA(rel);
    }
  }

  private static final class Info_x86 extends InfoAndRule {
    Info_x86() {
      super(
          x86.class,
          "JNA",
          new ArgumentDecls().add("rel", TypeDefs.SBYTE)
          );
    }

    @Override
    public Operation create(Map<String, Primitive> args) {
      final Immediate rel = getArgument("rel", args);
      return new x86(new JNA(rel));
    }
  }

  public JNA(Immediate rel) {
    // The type check runs only when JVM assertions are enabled; without them an Immediate of
    // another type is stored unchecked.
    assert TypeDefs.SBYTE.equals(rel.getType());
    this.rel = rel;
  }

  public void action(PEState peState) {
    final PE pe = (PE) peState;

    // JNA          Jump near if not above (CF=1 or ZF=1)
    if (pe.CF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) || pe.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      // rel is widened to WORD with its sign kept, so a rel of -2 moves IP back by 2 rather than
      // forward by 254.
      pe.IP.access().store(pe.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe).load())));
    }
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }

  @Override
  public String syntax(PEState peState) {
    final PE pe = (PE) peState;
    return String.format(
        "JNA <label>%d",
        rel.access(pe).load().bigIntegerValue()
    );
  }

  @Override
  public String image(PEState peState) {
    final PE pe = (PE) peState;
    return String.format("01110110%s", rel.access(pe).load().toString());
  }
}
