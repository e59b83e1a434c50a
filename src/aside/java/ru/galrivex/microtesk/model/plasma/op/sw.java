/*
 * Models a word store: action hands the value register rt, the 16-bit offset and the base register
 * to mips32_store, which performs the access. Info declares the arguments in the order rt, offset,
 * base. It links Info_instruction under "#root" to build the same operation wrapped in an
 * instruction.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class sw extends Operation
{
  public static final IInfo INFO = new Info(); 

  private static final class Info extends InfoAndRule
  {
    Info()
    {
      super(sw.class,
          "sw",
          new ArgumentDecls()
            .add("rt", R.INFO)
            .add("offset", Shared.SHORT)
            .add("base", R.INFO),
          new Shortcuts()
            .addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override public Operation create(Map<String, Primitive> __arguments)
    {
      final R rt = getArgument("rt", __arguments);
      final Immediate offset = getArgument("offset", __arguments);
      final R base = getArgument("base", __arguments);
      return new sw(rt, offset, base);
    }
  }

  private static final class Info_instruction extends InfoAndRule
  {
    Info_instruction()
    {
      super(instruction.class,
          "sw",
          new ArgumentDecls()
            .add("rt", R.INFO)
            .add("offset", Shared.SHORT)
            .add("base", R.INFO)
      );
    }

    @Override public Operation create(Map<String, Primitive> __arguments)
    {
      final R rt = getArgument("rt", __arguments);
      final Immediate offset = getArgument("offset", __arguments);
      final R base = getArgument("base", __arguments);
      return new instruction(new sw(rt, offset, base));
    }
  }
  

  public final R rt;
  public final Immediate offset;
  public final R base;
  
  public sw(R rt, Immediate offset, R base)
  {
    assert R.INFO.isSupported(rt);
    // The offset must have exactly the type Shared.SHORT, and this is checked only when Java
    // assertions are enabled.
    assert Shared.SHORT.equals(offset.getType());
    assert R.INFO.isSupported(base);

    this.rt = rt;
    this.offset = offset;
    this.base = base;
  }

  @Override public String syntax()
  {
    // The offset prints as a decimal number followed by the base register in parentheses, in the
    // usual offset(base) form.
    return String.format("sw %s, %d(%s)", this.rt.syntax(), this.offset.access().load().bigIntegerValue(), this.base.syntax());
  }

  @Override public String image()
  {
    // The offset's string form fills the slot after the 6-bit opcode, base and rt. The image
    // reaches 32 characters only if that form is 16 characters long.
    return String.format("101011%5s%5s%16s", this.base.image(), this.rt.image(), this.offset.access().load().toString());
  }

  public void action()
  {
    // A fresh mips32_store is built and executed on every call, with a 3-bit unsigned immediate
    // holding 4 as its first argument. Address arithmetic and the memory write all happen inside
    // it.
    new mips32_store(new Immediate(Data.valueOf(Type.CARD(3), 4)), this.rt, this.offset, this.base).execute();
  }
}
