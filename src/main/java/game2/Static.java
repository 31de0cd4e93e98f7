package game2;

import lib.Stack;

/**
 * Registry of per-class static hooks, keyed by a fixed integer index from 0 to 193. Each index
 * names one class: cinitclones runs that class's cinitclone and clears runs its clears. Classes
 * record their index through regClass, and the collected indices are handed to the lib.Stack base
 * class.
 */
public final class Static extends Stack {

    /**
     * One vector shared by every Static instance and by regClass. Indices land here in the order
     * regClass is called, and repeats are kept. Because regClass is a static member of this class,
     * calling it first initializes Static, so this field is already set before the first
     * addElement.
     */
    private static java.util.Vector staticvector = new java.util.Vector();
  
    public Static() {
        // Every instance passes the same shared vector to the base class, not its own copy.
        // Indices registered after an instance is built go into that same vector object.
        super(staticvector);
    }

    /**
     * Runs the cinitclone hook of the class mapped to index i. Each case returns right after its
     * one call, so exactly one hook runs per call. An index outside 0 to 193 matches no case and
     * returns without doing anything, with no error.
     */
    public final void cinitclones(int i) {
        // The index-to-class mapping here must match the one in clears case for case. Index 7, for
        // example, must reach CreateCharScreen in both switches. Otherwise one index would pair
        // one class's cinitclone with another class's clears. A new class needs the same next
        // unused index in both switches.
        switch (i) {
        case 0 :
            // Indices are dense from 0 upward with no gaps. A new entry should take 194 rather
            // than reuse a number already registered through regClass.
            ClinitHolder0.cinitclone();
            return;
        case 1 :
            AutoRunner.cinitclone();
            return;
        case 2 :
            TextPanel2.cinitclone();
            return;
        case 3 :
            EffectPlayer.cinitclone();
            return;
        case 4 :
            ChatMessage.cinitclone();
            return;
        case 5 :
            AutoQuestTask2.cinitclone();
            return;
        case 6 :
            Slot.cinitclone();
            return;
        case 7 :
            CreateCharScreen.cinitclone();
            return;
        case 8 :
            MenuState.cinitclone();
            return;
        case 9 :
            ActionSender.cinitclone();
            return;
        case 10 :
            EntryPair.cinitclone();
            return;
        case 11 :
            Scroller.cinitclone();
            return;
        case 12 :
            InvertingInputStream.cinitclone();
            return;
        case 13 :
            TargetTracker.cinitclone();
            return;
        case 14 :
            Piece.cinitclone();
            return;
        case 15 :
            TextBlock.cinitclone();
            return;
        case 16 :
            TickCounter.cinitclone();
            return;
        case 17 :
            AutoLead.cinitclone();
            return;
        case 18 :
            ClinitHolder18.cinitclone();
            return;
        case 19 :
            TextBanner.cinitclone();
            return;
        case 20 :
            ClinitHolder20.cinitclone();
            return;
        case 21 :
            ItemSlot.cinitclone();
            return;
        case 22 :
            World.cinitclone();
            return;
        case 23 :
            ReconnectTask2.cinitclone();
            return;
        case 24 :
            SpriteData.cinitclone();
            return;
        case 25 :
            Message2.cinitclone();
            return;
        case 26 :
            LookupTables.cinitclone();
            return;
        case 27 :
            ClinitHolder27.cinitclone();
            return;
        case 28 :
            ClinitHolder28.cinitclone();
            return;
        case 29 :
            QuestTask.cinitclone();
            return;
        case 30 :
            ClinitHolder30.cinitclone();
            return;
        case 31 :
            Enemy.cinitclone();
            return;
        case 32 :
            SpriteKey.cinitclone();
            return;
        case 33 :
            AnimatedSprite.cinitclone();
            return;
        case 34 :
            ClinitHolder34.cinitclone();
            return;
        case 35 :
            BaseView.cinitclone();
            return;
        case 36 :
            Channel.cinitclone();
            return;
        case 37 :
            HintPointer.cinitclone();
            return;
        case 38 :
            ClinitHolder38.cinitclone();
            return;
        case 39 :
            AutoHuntTask.cinitclone();
            return;
        case 40 :
            CachedImage2.cinitclone();
            return;
        case 41 :
            FrameTable.cinitclone();
            return;
        case 42 :
            SpriteEffect.cinitclone();
            return;
        case 43 :
            ItemStore.cinitclone();
            return;
        case 44 :
            PieceType.cinitclone();
            return;
        case 45 :
            LineParser.cinitclone();
            return;
        case 46 :
            TextEntry.cinitclone();
            return;
        case 47 :
            SpriteSource.cinitclone();
            return;
        case 48 :
            Missile.cinitclone();
            return;
        case 49 :
            PollTask.cinitclone();
            return;
        case 50 :
            BannerMessage.cinitclone();
            return;
        case 51 :
            Actor2.cinitclone();
            return;
        case 52 :
            DataTransferTask.cinitclone();
            return;
        case 53 :
            TilePlotter.cinitclone();
            return;
        case 54 :
            ClinitHolder54.cinitclone();
            return;
        case 55 :
            GameState2.cinitclone();
            return;
        case 56 :
            Wave.cinitclone();
            return;
        case 57 :
            Placeholder.cinitclone();
            return;
        case 58 :
            ScrollList.cinitclone();
            return;
        case 59 :
            AutoFarmTask.cinitclone();
            return;
        case 60 :
            Renderer.cinitclone();
            return;
        case 61 :
            AutoHogFight.cinitclone();
            return;
        case 62 :
            DataBuffer.cinitclone();
            return;
        case 63 :
            Menu.cinitclone();
            return;
        case 64 :
            ClinitHolder64.cinitclone();
            return;
        case 65 :
            CleanupTask.cinitclone();
            return;
        case 66 :
            Mover.cinitclone();
            return;
        case 67 :
            EventPump.cinitclone();
            return;
        case 68 :
            CachedImage.cinitclone();
            return;
        case 69 :
            SyncVector.cinitclone();
            return;
        case 70 :
            ClinitHolder70.cinitclone();
            return;
        case 71 :
            Font.cinitclone();
            return;
        case 72 :
            ClinitHolder72.cinitclone();
            return;
        case 73 :
            ConstantStrings.cinitclone();
            return;
        case 74 :
            ItemInfo.cinitclone();
            return;
        case 75 :
            ClinitHolder75.cinitclone();
            return;
        case 76 :
            ClinitHolder76.cinitclone();
            return;
        case 77 :
            ClinitHolder77.cinitclone();
            return;
        case 78 :
            ClinitHolder78.cinitclone();
            return;
        case 79 :
            ScrollFrame.cinitclone();
            return;
        case 80 :
            SkillEffect.cinitclone();
            return;
        case 81 :
            ClinitHolder81.cinitclone();
            return;
        case 82 :
            Bounds2.cinitclone();
            return;
        case 83 :
            PkBossBot.cinitclone();
            return;
        case 84 :
            ScriptConstants.cinitclone();
            return;
        case 85 :
            DialogBox.cinitclone();
            return;
        case 86 :
            LanguageScreen.cinitclone();
            return;
        case 87 :
            BannerRenderer.cinitclone();
            return;
        case 88 :
            CoordinateSettings.cinitclone();
            return;
        case 89 :
            AutoFightPk.cinitclone();
            return;
        case 90 :
            ClinitHolder90.cinitclone();
            return;
        case 91 :
            Entity.cinitclone();
            return;
        case 92 :
            Cursor.cinitclone();
            return;
        case 93 :
            TextPanel.cinitclone();
            return;
        case 94 :
            AbilityRegistry.cinitclone();
            return;
        case 95 :
            StreamBuffer.cinitclone();
            return;
        case 96 :
            ConnectTask.cinitclone();
            return;
        case 97 :
            RemoteConfig.cinitclone();
            return;
        case 98 :
            MenuScreen.cinitclone();
            return;
        case 99 :
            LookupTable.cinitclone();
            return;
        case 100 :
            InputListener.cinitclone();
            return;
        case 101 :
            VersionLabel.cinitclone();
            return;
        case 102 :
            HuntBot.cinitclone();
            return;
        case 103 :
            TimedBuff.cinitclone();
            return;
        case 104 :
            AutoPk.cinitclone();
            return;
        case 105 :
            ClinitHolder105.cinitclone();
            return;
        case 106 :
            ClinitHolder106.cinitclone();
            return;
        case 107 :
            ClinitHolder107.cinitclone();
            return;
        case 108 :
            ItemGroup.cinitclone();
            return;
        case 109 :
            GameMidlet.cinitclone();
            return;
        case 110 :
            TextLog.cinitclone();
            return;
        case 111 :
            RecordInfo.cinitclone();
            return;
        case 112 :
            UnitType.cinitclone();
            return;
        case 113 :
            ClinitHolder113.cinitclone();
            return;
        case 114 :
            MessageQueue.cinitclone();
            return;
        case 115 :
            ClinitHolder115.cinitclone();
            return;
        case 116 :
            GameState.cinitclone();
            return;
        case 117 :
            AnimationState.cinitclone();
            return;
        case 118 :
            PacketReader.cinitclone();
            return;
        case 119 :
            Clock.cinitclone();
            return;
        case 120 :
            Base64Codec.cinitclone();
            return;
        case 121 :
            AutoIdleTask.cinitclone();
            return;
        case 122 :
            CellGrid.cinitclone();
            return;
        case 123 :
            SmsSender.cinitclone();
            return;
        case 124 :
            ItemRegistry.cinitclone();
            return;
        case 125 :
            ClinitHolder125.cinitclone();
            return;
        case 126 :
            ResourceEntry.cinitclone();
            return;
        case 127 :
            SyncHashtable.cinitclone();
            return;
        case 128 :
            ClinitHolder128.cinitclone();
            return;
        case 129 :
            EffectPlayer2.cinitclone();
            return;
        case 130 :
            RecordLogger.cinitclone();
            return;
        case 131 :
            BotConfig.cinitclone();
            return;
        case 132 :
            ChatSession.cinitclone();
            return;
        case 133 :
            AutoAttackAction.cinitclone();
            return;
        case 134 :
            FrameRenderer.cinitclone();
            return;
        case 135 :
            Actor.cinitclone();
            return;
        case 136 :
            ImageSprite.cinitclone();
            return;
        case 137 :
            ScaledGraphics.cinitclone();
            return;
        case 138 :
            ClinitHolder138.cinitclone();
            return;
        case 139 :
            Point3D.cinitclone();
            return;
        case 140 :
            Assets.cinitclone();
            return;
        case 141 :
            ClinitHolder141.cinitclone();
            return;
        case 142 :
            AutoQuestTask.cinitclone();
            return;
        case 143 :
            Sprite.cinitclone();
            return;
        case 144 :
            BaseSubclass.cinitclone();
            return;
        case 145 :
            TrigTable.cinitclone();
            return;
        case 146 :
            SpriteSheet.cinitclone();
            return;
        case 147 :
            ReturnQuestTask.cinitclone();
            return;
        case 148 :
            ClinitHolder148.cinitclone();
            return;
        case 149 :
            TileData.cinitclone();
            return;
        case 150 :
            AutoStandby.cinitclone();
            return;
        case 151 :
            Position.cinitclone();
            return;
        case 152 :
            EffectCache.cinitclone();
            return;
        case 153 :
            Rect.cinitclone();
            return;
        case 154 :
            RefreshLoop.cinitclone();
            return;
        case 155 :
            Point2.cinitclone();
            return;
        case 156 :
            SpriteGroup.cinitclone();
            return;
        case 157 :
            ServerInfo.cinitclone();
            return;
        case 158 :
            ClinitHolder158.cinitclone();
            return;
        case 159 :
            Point.cinitclone();
            return;
        case 160 :
            Screen.cinitclone();
            return;
        case 161 :
            ClinitHolder161.cinitclone();
            return;
        case 162 :
            BuildInfo.cinitclone();
            return;
        case 163 :
            ReconnectTask.cinitclone();
            return;
        case 164 :
            MemoryCleaner.cinitclone();
            return;
        case 165 :
            Zone.cinitclone();
            return;
        case 166 :
            SpriteData2.cinitclone();
            return;
        case 167 :
            ProSettings.cinitclone();
            return;
        case 168 :
            Stats.cinitclone();
            return;
        case 169 :
            Config.cinitclone();
            return;
        case 170 :
            ItemDef.cinitclone();
            return;
        case 171 :
            Strings.cinitclone();
            return;
        case 172 :
            ObjectSpawn.cinitclone();
            return;
        case 173 :
            Bounds.cinitclone();
            return;
        case 174 :
            GameCanvas.cinitclone();
            return;
        case 175 :
            MassacreAction.cinitclone();
            return;
        case 176 :
            ClinitHolder176.cinitclone();
            return;
        case 177 :
            Settings.cinitclone();
            return;
        case 178 :
            Unit.cinitclone();
            return;
        case 179 :
            BuffTask.cinitclone();
            return;
        case 180 :
            NamedByte.cinitclone();
            return;
        case 181 :
            Cell2.cinitclone();
            return;
        case 182 :
            Cell.cinitclone();
            return;
        case 183 :
            AutoRunner2.cinitclone();
            return;
        case 184 :
            ClinitHolder184.cinitclone();
            return;
        case 185 :
            Ability.cinitclone();
            return;
        case 186 :
            HomingMissile.cinitclone();
            return;
        case 187 :
            SpriteFrame.cinitclone();
            return;
        case 188 :
            BurstSender.cinitclone();
            return;
        case 189 :
            ClinitHolder189.cinitclone();
            return;
        case 190 :
            ItemRef.cinitclone();
            return;
        case 191 :
            Tile.cinitclone();
            return;
        case 192 :
            BaseTask.cinitclone();
            return;
        case 193 :
            Button.cinitclone();
            return;
        }
    }

    /**
     * Runs the clears hook of the class mapped to index i, with the same index table as
     * cinitclones. An index outside 0 to 193 is ignored without error, as it is there.
     */
    public final void clears(int i) {
        // Renumbering or reordering cases here without the same change in cinitclones breaks the
        // pairing between the two hooks for an index.
        switch (i) {
        case 0 :
            ClinitHolder0.clears();
            return;
        case 1 :
            AutoRunner.clears();
            return;
        case 2 :
            TextPanel2.clears();
            return;
        case 3 :
            EffectPlayer.clears();
            return;
        case 4 :
            ChatMessage.clears();
            return;
        case 5 :
            AutoQuestTask2.clears();
            return;
        case 6 :
            Slot.clears();
            return;
        case 7 :
            CreateCharScreen.clears();
            return;
        case 8 :
            MenuState.clears();
            return;
        case 9 :
            ActionSender.clears();
            return;
        case 10 :
            EntryPair.clears();
            return;
        case 11 :
            Scroller.clears();
            return;
        case 12 :
            InvertingInputStream.clears();
            return;
        case 13 :
            TargetTracker.clears();
            return;
        case 14 :
            Piece.clears();
            return;
        case 15 :
            TextBlock.clears();
            return;
        case 16 :
            TickCounter.clears();
            return;
        case 17 :
            AutoLead.clears();
            return;
        case 18 :
            ClinitHolder18.clears();
            return;
        case 19 :
            TextBanner.clears();
            return;
        case 20 :
            ClinitHolder20.clears();
            return;
        case 21 :
            ItemSlot.clears();
            return;
        case 22 :
            World.clears();
            return;
        case 23 :
            ReconnectTask2.clears();
            return;
        case 24 :
            SpriteData.clears();
            return;
        case 25 :
            Message2.clears();
            return;
        case 26 :
            LookupTables.clears();
            return;
        case 27 :
            ClinitHolder27.clears();
            return;
        case 28 :
            ClinitHolder28.clears();
            return;
        case 29 :
            QuestTask.clears();
            return;
        case 30 :
            ClinitHolder30.clears();
            return;
        case 31 :
            Enemy.clears();
            return;
        case 32 :
            SpriteKey.clears();
            return;
        case 33 :
            AnimatedSprite.clears();
            return;
        case 34 :
            ClinitHolder34.clears();
            return;
        case 35 :
            BaseView.clears();
            return;
        case 36 :
            Channel.clears();
            return;
        case 37 :
            HintPointer.clears();
            return;
        case 38 :
            ClinitHolder38.clears();
            return;
        case 39 :
            AutoHuntTask.clears();
            return;
        case 40 :
            CachedImage2.clears();
            return;
        case 41 :
            FrameTable.clears();
            return;
        case 42 :
            SpriteEffect.clears();
            return;
        case 43 :
            ItemStore.clears();
            return;
        case 44 :
            PieceType.clears();
            return;
        case 45 :
            LineParser.clears();
            return;
        case 46 :
            TextEntry.clears();
            return;
        case 47 :
            SpriteSource.clears();
            return;
        case 48 :
            Missile.clears();
            return;
        case 49 :
            PollTask.clears();
            return;
        case 50 :
            BannerMessage.clears();
            return;
        case 51 :
            Actor2.clears();
            return;
        case 52 :
            DataTransferTask.clears();
            return;
        case 53 :
            TilePlotter.clears();
            return;
        case 54 :
            ClinitHolder54.clears();
            return;
        case 55 :
            GameState2.clears();
            return;
        case 56 :
            Wave.clears();
            return;
        case 57 :
            Placeholder.clears();
            return;
        case 58 :
            ScrollList.clears();
            return;
        case 59 :
            AutoFarmTask.clears();
            return;
        case 60 :
            Renderer.clears();
            return;
        case 61 :
            AutoHogFight.clears();
            return;
        case 62 :
            DataBuffer.clears();
            return;
        case 63 :
            Menu.clears();
            return;
        case 64 :
            ClinitHolder64.clears();
            return;
        case 65 :
            CleanupTask.clears();
            return;
        case 66 :
            Mover.clears();
            return;
        case 67 :
            EventPump.clears();
            return;
        case 68 :
            CachedImage.clears();
            return;
        case 69 :
            SyncVector.clears();
            return;
        case 70 :
            ClinitHolder70.clears();
            return;
        case 71 :
            Font.clears();
            return;
        case 72 :
            ClinitHolder72.clears();
            return;
        case 73 :
            ConstantStrings.clears();
            return;
        case 74 :
            ItemInfo.clears();
            return;
        case 75 :
            ClinitHolder75.clears();
            return;
        case 76 :
            ClinitHolder76.clears();
            return;
        case 77 :
            ClinitHolder77.clears();
            return;
        case 78 :
            ClinitHolder78.clears();
            return;
        case 79 :
            ScrollFrame.clears();
            return;
        case 80 :
            SkillEffect.clears();
            return;
        case 81 :
            ClinitHolder81.clears();
            return;
        case 82 :
            Bounds2.clears();
            return;
        case 83 :
            PkBossBot.clears();
            return;
        case 84 :
            ScriptConstants.clears();
            return;
        case 85 :
            DialogBox.clears();
            return;
        case 86 :
            LanguageScreen.clears();
            return;
        case 87 :
            BannerRenderer.clears();
            return;
        case 88 :
            CoordinateSettings.clears();
            return;
        case 89 :
            AutoFightPk.clears();
            return;
        case 90 :
            ClinitHolder90.clears();
            return;
        case 91 :
            Entity.clears();
            return;
        case 92 :
            Cursor.clears();
            return;
        case 93 :
            TextPanel.clears();
            return;
        case 94 :
            AbilityRegistry.clears();
            return;
        case 95 :
            StreamBuffer.clears();
            return;
        case 96 :
            ConnectTask.clears();
            return;
        case 97 :
            RemoteConfig.clears();
            return;
        case 98 :
            MenuScreen.clears();
            return;
        case 99 :
            LookupTable.clears();
            return;
        case 100 :
            InputListener.clears();
            return;
        case 101 :
            VersionLabel.clears();
            return;
        case 102 :
            HuntBot.clears();
            return;
        case 103 :
            TimedBuff.clears();
            return;
        case 104 :
            AutoPk.clears();
            return;
        case 105 :
            ClinitHolder105.clears();
            return;
        case 106 :
            ClinitHolder106.clears();
            return;
        case 107 :
            ClinitHolder107.clears();
            return;
        case 108 :
            ItemGroup.clears();
            return;
        case 109 :
            GameMidlet.clears();
            return;
        case 110 :
            TextLog.clears();
            return;
        case 111 :
            RecordInfo.clears();
            return;
        case 112 :
            UnitType.clears();
            return;
        case 113 :
            ClinitHolder113.clears();
            return;
        case 114 :
            MessageQueue.clears();
            return;
        case 115 :
            ClinitHolder115.clears();
            return;
        case 116 :
            GameState.clears();
            return;
        case 117 :
            AnimationState.clears();
            return;
        case 118 :
            PacketReader.clears();
            return;
        case 119 :
            Clock.clears();
            return;
        case 120 :
            Base64Codec.clears();
            return;
        case 121 :
            AutoIdleTask.clears();
            return;
        case 122 :
            CellGrid.clears();
            return;
        case 123 :
            SmsSender.clears();
            return;
        case 124 :
            ItemRegistry.clears();
            return;
        case 125 :
            ClinitHolder125.clears();
            return;
        case 126 :
            ResourceEntry.clears();
            return;
        case 127 :
            SyncHashtable.clears();
            return;
        case 128 :
            ClinitHolder128.clears();
            return;
        case 129 :
            EffectPlayer2.clears();
            return;
        case 130 :
            RecordLogger.clears();
            return;
        case 131 :
            BotConfig.clears();
            return;
        case 132 :
            ChatSession.clears();
            return;
        case 133 :
            AutoAttackAction.clears();
            return;
        case 134 :
            FrameRenderer.clears();
            return;
        case 135 :
            Actor.clears();
            return;
        case 136 :
            ImageSprite.clears();
            return;
        case 137 :
            ScaledGraphics.clears();
            return;
        case 138 :
            ClinitHolder138.clears();
            return;
        case 139 :
            Point3D.clears();
            return;
        case 140 :
            Assets.clears();
            return;
        case 141 :
            ClinitHolder141.clears();
            return;
        case 142 :
            AutoQuestTask.clears();
            return;
        case 143 :
            Sprite.clears();
            return;
        case 144 :
            BaseSubclass.clears();
            return;
        case 145 :
            TrigTable.clears();
            return;
        case 146 :
            SpriteSheet.clears();
            return;
        case 147 :
            ReturnQuestTask.clears();
            return;
        case 148 :
            ClinitHolder148.clears();
            return;
        case 149 :
            TileData.clears();
            return;
        case 150 :
            AutoStandby.clears();
            return;
        case 151 :
            Position.clears();
            return;
        case 152 :
            EffectCache.clears();
            return;
        case 153 :
            Rect.clears();
            return;
        case 154 :
            RefreshLoop.clears();
            return;
        case 155 :
            Point2.clears();
            return;
        case 156 :
            SpriteGroup.clears();
            return;
        case 157 :
            ServerInfo.clears();
            return;
        case 158 :
            ClinitHolder158.clears();
            return;
        case 159 :
            Point.clears();
            return;
        case 160 :
            Screen.clears();
            return;
        case 161 :
            ClinitHolder161.clears();
            return;
        case 162 :
            BuildInfo.clears();
            return;
        case 163 :
            ReconnectTask.clears();
            return;
        case 164 :
            MemoryCleaner.clears();
            return;
        case 165 :
            Zone.clears();
            return;
        case 166 :
            SpriteData2.clears();
            return;
        case 167 :
            ProSettings.clears();
            return;
        case 168 :
            Stats.clears();
            return;
        case 169 :
            Config.clears();
            return;
        case 170 :
            ItemDef.clears();
            return;
        case 171 :
            Strings.clears();
            return;
        case 172 :
            ObjectSpawn.clears();
            return;
        case 173 :
            Bounds.clears();
            return;
        case 174 :
            GameCanvas.clears();
            return;
        case 175 :
            MassacreAction.clears();
            return;
        case 176 :
            ClinitHolder176.clears();
            return;
        case 177 :
            Settings.clears();
            return;
        case 178 :
            Unit.clears();
            return;
        case 179 :
            BuffTask.clears();
            return;
        case 180 :
            NamedByte.clears();
            return;
        case 181 :
            Cell2.clears();
            return;
        case 182 :
            Cell.clears();
            return;
        case 183 :
            AutoRunner2.clears();
            return;
        case 184 :
            ClinitHolder184.clears();
            return;
        case 185 :
            Ability.clears();
            return;
        case 186 :
            HomingMissile.clears();
            return;
        case 187 :
            SpriteFrame.clears();
            return;
        case 188 :
            BurstSender.clears();
            return;
        case 189 :
            ClinitHolder189.clears();
            return;
        case 190 :
            ItemRef.clears();
            return;
        case 191 :
            Tile.clears();
            return;
        case 192 :
            BaseTask.clears();
            return;
        case 193 :
            Button.clears();
            return;
        }
    }

    /**
     * Records index i in the shared vector. There is no range or duplicate check. A value outside
     * 0 to 193 is stored but later matches no case in either switch. Calling it twice with the
     * same index stores it twice.
     */
    public static void regClass(int i) {
        // Vector methods are synchronized, so registrations from different threads do not corrupt
        // the list. The order between concurrent callers is still not fixed. The int is boxed
        // because Vector holds only objects.
        staticvector.addElement(new Integer(i));
    }
}
